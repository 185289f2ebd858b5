/*
 * Turns up to three bytes per call into four base64 characters, padding short groups with '='.
 */
package commonlibrary.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder: three bytes give four characters, 57 bytes (76 characters) a line.
 */
public class ByteStringEncoder extends TextEncoder {

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	protected int getAtomSize() {
		return 3;
	}

	protected int getBufferSize() {
		return 57;
	}

	protected void encodeAtom(OutputStream outStream, byte[] buffer, int offset, int len) throws IOException {
		int bits = 0;
		for (int k = 0; k < 3; k++) {
			// Masking with 0xff keeps negative bytes from filling the high bits, and missing bytes
			// count as zero.
			bits = (bits << 8) | (k < len ? buffer[offset + k] & 0xff : 0);
		}
		for (int k = 0; k < 4; k++) {
			// With len 2, bytes 77 and 97 give sextets 19, 22 and 4 followed by one '='; len 1
			// gives two characters and "==".
			outStream.write(k <= len ? ALPHABET[(bits >> (18 - 6 * k)) & 0x3f] : '=');
		}
	}
}
