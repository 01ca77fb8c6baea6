/*
 * Formats a remaining time in seconds as one whole unit after a prefix, which defaults to のこり.
 */
package jp.co.lanrotra.gamedungeonquest5.util;

public class TypeUtil {

	public static String getRemainTimeToStr(long sec){
		return getRemainTimeToStr(sec, null);
	}
	public static String getRemainTimeToStr(long sec, String prefix){
		if(prefix == null){
			prefix = "のこり";
		}
		// Each unit starts at two of itself, so 7199 seconds reads as 119 minutes; zero or
		// negative input gives an empty string without the prefix.
		if(sec >= 172800){
			return new StringBuilder().append(prefix).append(sec / 86400).append("にち").toString();
		}else if(sec >= 7200){
			return new StringBuilder().append(prefix).append(sec / 3600).append("じかん").toString();
		}else if(sec >= 120){
			return new StringBuilder().append(prefix).append(sec / 60).append("ふん").toString();
		}else if(sec >= 1){
			return new StringBuilder().append(prefix).append(sec).append("びょう").toString();
		}
		return "";
	}

}
