/*
 * Reads a whole asset file into a byte array through an 8 KB buffer. If opening or reading throws,
 * it logs the exception message and returns null.
 */
package jp.co.lanrotra.gamedungeonquest5.data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import jp.game.contents.common.system.AppLog;

/**
 * データAssets
 * 
 */
public class GameDataAsset {

	/**
	 * [アセット読み込み] Assetsからデータを読み込む
	 * 
	 * @param FileName
	 * @param MyContext
	 * @return 読み込んだデータ
	 */
	public static byte[] load(String FileName, Context MyContext) {

		byte[] Read = null;
		InputStream is = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		
		try {

			is = MyContext.getAssets().open(FileName);
			byteArrayOutputStream = new ByteArrayOutputStream();

			byte[] Buffer = new byte[8192];
			// read returns -1 at end of stream, and each write copies only Len bytes, so a short
			// last read adds no leftover buffer bytes.
			int Len = is.read(Buffer);
			
			while (-1 != Len) {

				byteArrayOutputStream.write(Buffer, 0, Len);
				Len = is.read(Buffer);

			}
			Read = byteArrayOutputStream.toByteArray();
			is.close();
			byteArrayOutputStream.close();
			
		} catch (Exception e) {
			AppLog.p(e.getMessage());
		}
		return Read;

	}

	
}
