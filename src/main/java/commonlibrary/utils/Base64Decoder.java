/*
 * Turns each four-character base64 group into up to three bytes, with the group size of 4 and line
 * size of 72 given to the StreamEncoder base.
 */
package commonlibrary.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 decoder: four characters give up to three bytes; line breaks are skipped.
 */
public class Base64Decoder extends StreamEncoder {

	private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	protected int getAtomSize() {
		return 4;
	}

	protected int getLineSize() {
		return 72;
	}

	protected void encodeAtom(PushbackInputStream inStream, OutputStream outStream, int atomLen) throws IOException {
		byte[] buf = new byte[4];
		int ch;
		do {
			ch = inStream.read();
			// Line breaks before a group are skipped, and end of input here ends decoding with
			// CEStreamExhausted.
			if (ch == -1) throw new CEStreamExhausted();
		} while (ch == '\n' || ch == '\r');
		buf[0] = (byte) ch;
		if (readFully(inStream, buf, 1, atomLen - 1) == -1) throw new CEStreamExhausted();
		int len = atomLen;
		// One '=' leaves len 3, which gives two bytes, and two leave len 2, which gives one byte.
		if (len > 3 && buf[3] == '=') len = 3;
		if (len > 2 && buf[2] == '=') len = 2;
		int bits = 0;
		for (int k = 0; k < 4; k++) {
			// Unknown characters count as index 0. For example, indices 19, 22 and 4 followed by
			// '=' give 5071104, written as bytes 77 and 97, because write keeps only the low eight
			// bits.
			bits = (bits << 6) | (k < len ? Math.max(0, ALPHABET.indexOf(buf[k])) : 0);
		}
		outStream.write(bits >> 16);
		if (len > 2) outStream.write(bits >> 8);
		if (len > 3) outStream.write(bits);
	}
}
