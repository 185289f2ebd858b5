/*
 * AES in CBC mode with PKCS5 padding, using a 16-character key and the same fixed IV, built from a
 * constant string, in both directions. Output from encrypt can therefore only be decrypted with
 * the same key and IV. decrypt turns its input into cipher bytes with Base64Decoder.encodeString,
 * and encrypt renders cipher bytes as text with ByteStringEncoder.encodeBytes.
 */
package commonlibrary.utils;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
	
	public static String decrypt(String cryptoCode, String keyCode) throws Exception {

		try {

			if (keyCode == null) {
				Log.d("AES", "Key为空null");
				return null;
			}
			// 判断Key是否为16位
			if (keyCode.length() != 16) {

				Log.d("AES", "Key长度不是16位");
				return null;
			}
			// The key must be exactly 16 characters, giving a 128-bit AES key. Any failure in the
			// outer or inner try is printed and returns null, so callers get null rather than an
			// exception.
			byte[] raw = keyCode.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			byte[] encryptedBytes = new Base64Decoder().encodeString(cryptoCode);

			try {
				byte[] original = cipher.doFinal(encryptedBytes);
				return new String(original);
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static String encrypt(String sourceCode, String keyCode) throws Exception {

		
		if (keyCode == null) {

			Log.d("AES", "Key为空null");
			return null;
		}
		// 判断Key是否为16位
		if (keyCode.length() != 16) {

			Log.d("AES", "Key长度不是16位");
			return null;
		}
		// Unlike decrypt, the key and plaintext bytes come from the platform default charset, and
		// cipher errors propagate to the caller.
		byte[] raw = keyCode.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

		byte[] encryptedBytes = cipher.doFinal(sourceCode.getBytes());
		return new ByteStringEncoder().encodeBytes(encryptedBytes);
	}

}
