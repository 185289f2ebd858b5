/*
 * Converts between bytes and lowercase hex text, and packs two or four bytes big-endian into an
 * int.
 */
package com.vise.baseble.util;

public class ByteUtils {
	/**
	 * There is no bounds check, so offset plus length past the array end throws.
	 */
	public static String toHexString(byte[] bytes, int offset, int length) {
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < length; i++) {
			str.append(byteToHex(bytes[offset + i]));
		}
		return str.toString();
	}

	public static String byteToHex(byte b) {
		// Masking keeps the value in 0..255, so byte 0xFF gives "ff" rather than "ffffffff", and
		// 0x0A is padded to "0a".
		String hex = Integer.toHexString(b & 0xFF);
		if (hex.length() < 2) {
			hex = "0" + hex;
		}
		return hex.substring(hex.length() - 2);
	}

	/**
	 * Null or empty input returns null. Input is upper-cased first, so lowercase works, and an odd
	 * trailing character is ignored: "ABC" gives the single byte 0xAB.
	 */
	public static byte[] hexToBytes(String str) {
		if (str == null || str.equals("")) {
			return null;
		}
		str = str.toUpperCase();
		int byteLen = str.length() / 2;
		char[] strChar = str.toCharArray();
		byte[] b = new byte[byteLen];
		for (int i = 0; i < byteLen; i++) {
			b[i] = (byte) (hexCharToNibble(strChar[i * 2]) << 4 | hexCharToNibble(strChar[i * 2 + 1]));
		}
		return b;
	}

	private static byte hexCharToNibble(char ch) {
		return (byte)("0123456789ABCDEF".indexOf(ch));
	}

	/**
	 * b1 becomes the high byte: 0x12, 0x34 gives 0x1234 (4660).
	 */
	public static int combineBytes(byte b1, byte b2){
		return combineBytes((byte) 0, (byte) 0, b1, b2);
	}

	public static int combineBytes(byte b1, byte b2, byte b3, byte b4) {
		return ((b1 & 0xFF) << 24) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 8) | (b4 & 0xFF);
	}
}
