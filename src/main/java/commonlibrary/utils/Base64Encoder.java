/*
 * Encodes a byte array as standard Base64 text with '=' padding, inserting a space after every 15
 * complete three-byte groups, which is every 60 output characters. Each full group is packed into
 * a 24-bit int and split into four 6-bit alphabet indexes. One or two leftover bytes are handled
 * after the loop.
 */
package commonlibrary.utils;

public class Base64Encoder {

	// The following is a minor variation of the base64 algorithm which
	// inserts a space
	// after every 15 three-byte chunks.

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	public static String encode(byte raw[]) {

		StringBuffer encoded = new StringBuffer();

		int length = raw.length;
		encoded.ensureCapacity(length * 3 / 2);
		int END_OF_BUFFER = length - 3;
		int count = 0;
		int index = 0;
		// The loop runs while at least three bytes remain, so index stops at length minus 0, 1 or
		// 2. An empty array skips every branch and returns an empty string.
		for (index = 0; index <= END_OF_BUFFER;) {
			int i = 0;
			i = (raw[index++] & 0xff) << 16;
			i |= (raw[index++] & 0xff) << 8;
			i |= raw[index++] & 0xff;

			encoded.append(ALPHABET[(i >> 18) & 0x3f]);
			encoded.append(ALPHABET[(i >> 12) & 0x3f]);
			encoded.append(ALPHABET[(i >> 6) & 0x3f]);
			encoded.append(ALPHABET[i & 0x3f]);

			// count is tested before it is incremented, so the space follows the 15th group, then
			// the 30th, and so on.
			if (count++ >= 14) {
				encoded.append(" ");
				count = 0;
			}
		}
		// Two leftover bytes give three characters plus one '='. For a 5-byte input the loop
		// consumes bytes 0 to 2, and index 3 equals length minus 2.
		if (index == length - 2) {
			int i = ((raw[index] & 0xff) << 16) | ((raw[index + 1] & 0xff) << 8);
			encoded.append(ALPHABET[(i >> 18) & 0x3f]);
			encoded.append(ALPHABET[(i >> 12) & 0x3f]);
			encoded.append(ALPHABET[(i >> 6) & 0x3f]);
			encoded.append("=");
		}
		else if (index == length - 1) {
			// One leftover byte gives two characters plus '=='.
			int i = (raw[index] & 0xff) << 16;
			encoded.append(ALPHABET[(i >> 18) & 0x3f]);
			encoded.append(ALPHABET[(i >> 12) & 0x3f]);
			encoded.append("==");
		}
		return encoded.toString();
	}
}
