/*
 * Abstract template for stream codecs: subclasses supply the atom size, the line size and the
 * per-atom coding, and encodeStream drives the loop. encodeStream writes a prefix, then for each
 * line asks readLength for the byte count, codes whole atoms plus one final full or partial atom,
 * and writes a line end. This repeats until a subclass throws CEStreamExhausted, after which the
 * suffix is written. encodeString wraps the process for in-memory strings.
 */
package commonlibrary.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * 字符编码格式转化，解码的输入流都采用这些格式
 */
public
abstract class StreamEncoder {
	protected int readFully(InputStream inStream, byte[] buffer, int offset, int len)
	throws IOException {
		for (int i = 0; i < len; i++) {
			int read = inStream.read();
			// Returns -1 only when nothing was read. A short read returns the count so far, so
			// reading 2 of 4 bytes yields 2.
			if (read == -1) return i==0?-1:i;
			buffer[i+offset] = (byte)read;
		}
		return len;		
	}

	/** 每个单元的字节数 */
	abstract protected int getAtomSize();
 protected abstract void encodeAtom(PushbackInputStream inStream, OutputStream outStream, int atomLen) throws IOException;

	/** 返回所需每行的字节数 */
	abstract protected int getLineSize();

	/** 如果流的开头有一个前缀，则在此方法中处理 */
	protected void writePrefix(PushbackInputStream inStream, OutputStream outStream)throws IOException{
	}

	/** 如果流的结尾有一个后缀，则在此方法中处理 */
	protected void writeSuffix(PushbackInputStream inStream, OutputStream outStream)throws IOException{
	}

	/** 指定结束行的动作 */
	protected void writeLineEnd(PushbackInputStream inStream, OutputStream outStream)throws IOException{
	}

	/** 从输入流确定每一行的字节长度 */
	protected int readLength(PushbackInputStream inStream, OutputStream outStream)throws IOException{
		// By default every line has the fixed size from getLineSize. Subclasses can override this
		// to read the size from the stream instead.
		return getLineSize();
	}

	public void encodeStream(InputStream inStream, OutputStream outStream)throws IOException{
		int j; 
		PushbackInputStream ps;

		ps = new PushbackInputStream(inStream);

		writePrefix(ps, outStream);

		// The only exit is CEStreamExhausted thrown from readLength or encodeAtom, so subclasses
		// must throw it at the end of input to stop the loop.
		while (true) {
			try {
				j = 0;
				int readLineSize = readLength(ps, outStream);

				// With atom size 4 and line size 70, this loop codes atoms until j reaches 68,
				// then the else branch codes the last 2 bytes. With line size 72, the next branch
				// codes an 18th full atom instead.
				while (j + getAtomSize() < readLineSize) {
					encodeAtom(ps, outStream, getAtomSize());
					j = j + getAtomSize();
				}
				if (j + getAtomSize() == readLineSize) {
					encodeAtom(ps, outStream, getAtomSize());
					j = j + getAtomSize();
				} else 
					encodeAtom(ps, outStream, readLineSize - j);
				writeLineEnd(ps, outStream);
			} catch (CEStreamExhausted ex) {
				break;
			}
		}
		writeSuffix(ps, outStream);
	}

	public byte []encodeString(String aString) throws IOException {
		byte[] bytes = new  byte[aString.length()];
		// This deprecated getBytes copies only the low 8 bits of each char, so characters above
		// U+00FF lose their high byte.
		aString.getBytes(0, aString.length(), bytes, 0);

		ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		encodeStream(byteIn, byteOut);
		return byteOut.toByteArray();
	}
}
