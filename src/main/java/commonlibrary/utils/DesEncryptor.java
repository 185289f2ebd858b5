/*
 * Encrypts a string with triple DES (CBC mode, PKCS5 padding, key and IV fixed in code) and
 * Base64-encodes the cipher bytes with Base64Encoder. The result is then URL-encoded as UTF-8 so
 * it can go into a query string. encryptUrl is the public entry point and desEncrypt does the
 * cipher work.
 */
package commonlibrary.utils;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesEncryptor {

	public static String encryptUrl(String desString) {
		String encStr = "";

		try {
			String desStr = desEncrypt(desString);
			encStr = URLEncoder.encode(desStr, "utf-8");
		} catch (Exception e) {
			// Any failure, including cipher errors, becomes an unchecked RuntimeException whose
			// message starts with this fixed prefix.
			throw new RuntimeException("UnsupportedEncodingException" + e.getMessage(), e);
		}
		return encStr;
	}

	private static String desEncrypt(String desString)throws Exception{
		String desKey = "REPLACE_WITH_24BYTE_KEY!";
		String encrypte = "";
		// DESedeKeySpec uses the first 24 bytes of the key and throws if fewer are given.
		DESedeKeySpec spec = new DESedeKeySpec(desKey.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
		SecretKey key = keyFactory.generateSecret(spec);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		IvParameterSpec ips = new IvParameterSpec("01234567".getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, key, ips);
		byte[] buf = cipher.doFinal(desString.getBytes("utf-8"));
		// Base64Encoder inserts a space every 60 characters, and URLEncoder later turns each space
		// into '+'.
		encrypte = Base64Encoder.encode(buf);
		return encrypte;
	}

	
}
