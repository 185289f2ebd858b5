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

	protected void encodeAtom(PushbackInputStream a, OutputStream b, int atomLen) throws IOException {
		byte[] buf = new byte[4];
		int i;
		do {
			i = a.read();
			if (i == -1) throw new CEStreamExhausted();
		} while (i == '\n' || i == '\r');
		buf[0] = (byte) i;
		if (readFully(a, buf, 1, atomLen - 1) == -1) throw new CEStreamExhausted();
		int len = atomLen;
		if (len > 3 && buf[3] == '=') len = 3;
		if (len > 2 && buf[2] == '=') len = 2;
		int bits = 0;
		for (int k = 0; k < 4; k++) {
			bits = (bits << 6) | (k < len ? Math.max(0, ALPHABET.indexOf(buf[k])) : 0);
		}
		b.write(bits >> 16);
		if (len > 2) b.write(bits >> 8);
		if (len > 3) b.write(bits);
	}
}
