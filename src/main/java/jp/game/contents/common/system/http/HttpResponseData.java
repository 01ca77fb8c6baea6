/*
 * Wraps an HTTP response body; the constructor and the getter pass the same array through without
 * copying it.
 */
package jp.game.contents.common.system.http;

/**
 * HTTP 応答 (本文)
 */
public class HttpResponseData {

	private final byte[] responseData;

	public HttpResponseData(byte[] responseData) {
		this.responseData = responseData;
	}

	/**
	 * @return 応答本文
	 */
	public byte[] getResponseData() {
		return responseData;
	}

}
