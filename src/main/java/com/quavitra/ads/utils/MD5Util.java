/*
 * Hashes strings with a named MessageDigest algorithm over their UTF-8 bytes and renders the
 * digest as lowercase hex; every public hash method routes through digest, which returns null when
 * the algorithm or encoding is unavailable.
 */
package com.quavitra.ads.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 算法工具类
 */
public class MD5Util {


	/**
	 * 加密
	 * @param plainText
	 * @param type 加密类型
	 * @return String
	 */
	public  static  String digest(String plainText,String type){
		// Null or empty input is returned unchanged rather than hashed, while whitespace-only
		// input is rejected with IllegalArgumentException below.
		if(plainText == null || "".equals(plainText)){
			return plainText;
		}

		if("".equals(plainText.trim())){
			throw new IllegalArgumentException("请输入要加密的内容");
		}
		if("".equals(type.trim())){
			type = "";;
		}
		String algorithm = type;
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance(algorithm);
			messageDigest.update(plainText.getBytes("UTF8"));
			return toHex(messageDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 加密为MD5
	 * @param plainText
	 * @return String
	 */
	public static String md5   (String plainText){
		return digest(plainText,"");
	}

	/**
	 * 加密为SHA
	 * @param plainText
	 * @return String
	 */
	public static String sha   (String plainText){
		return digest(plainText,"sha-1");
	}


	/**
	 * 转成大写的MD5加密
	 *
	 * @return
	 */
	public static String md5ToUp(String plainText) {
		if (plainText == null || "".equals(plainText)) {
			return plainText;
		}
		return digest(plainText, "").toUpperCase();
	}

	/**
	 * md5的基础上加sha
	 * @param plainText
	 * @return
	 */
	public static String md5AndSha   (String plainText){
		// The hex MD5 string is itself hashed with SHA-1; null or empty input passes through both
		// steps unchanged.
		return sha(md5(plainText));
	}

	public static  String toHex(byte[] digest){
		StringBuffer sb = new StringBuffer();
		for(int i =0; i < digest.length; i++){
			// Adding 0x100 forces three hex digits so substring(1, 3) keeps a zero-padded pair:
			// byte 0x0A gives "10a", then "0a"; byte -1 masks to 0xFF, gives "1ff", then "ff".
			sb.append(Integer.toHexString(0x0100 + (digest[i] & 0x00FF)).substring(1, 3));
		}
		return sb.toString();
	}

}
