/*
 * Abstract block encoder that turns bytes into text. encodeStream reads the input in buffers of
 * getBufferSize bytes and codes each buffer as one line of atoms through the subclass's
 * encodeAtom. It calls hooks for stream start, line prefix, line end and stream end. beginStream
 * must run before endLine, because endLine writes through the PrintStream that beginStream
 * creates. encodeBytes runs the whole process in memory and returns ISO-8859-1 text.
 */
package commonlibrary.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * 将字节流按块编码为文本
 */
public abstract class TextEncoder {
	/**
	 * Created by beginStream around the output stream and shared with endLine and with subclasses.
	 */
	protected PrintStream printStream;
	/** 读取一块数据到缓冲区，返回实际读取的字节数 */
	protected int readBlock(InputStream inStream, byte[] buffer)throws IOException {
		for (int i = 0; i < buffer.length; i++) {
			int readInt = inStream.read();
			// Returns how many bytes were filled. A return of 0 means the input had already ended.
			if (readInt == -1) return i;
			buffer[i] = (byte) readInt;
		}
		return buffer.length;
	}

	protected void beginStream(OutputStream outStream)throws IOException{ printStream = new PrintStream(outStream);}

	protected void endLine(OutputStream outStream)throws IOException {this.printStream.println();}

	protected abstract int getBufferSize();
    protected abstract void encodeAtom(OutputStream outStream, byte[] buffer, int offset, int len)throws IOException;
	protected abstract int getAtomSize();

	public void encodeStream(InputStream inStream, OutputStream outStream)throws IOException{
		int j;
		int nBytesLeft;

		byte[] tmpbuffer = new byte[getBufferSize()];

		beginStream(outStream);
		for (;;) {
			nBytesLeft = readBlock(inStream, tmpbuffer);
			if (nBytesLeft == 0)
				break;

			writeLinePrefix(outStream, nBytesLeft);
			// The last atom of a line may be short: 10 bytes with atom size 3 are coded as 3, 3, 3
			// and 1.
			for (j=0; j<nBytesLeft; j+= getAtomSize()){
				if ((j + getAtomSize()) <= nBytesLeft)
					encodeAtom(outStream, tmpbuffer, j, getAtomSize());
				else
					encodeAtom(outStream, tmpbuffer, j, (nBytesLeft)- j);
			}
			// A short block ends the loop without a line end, while a full block gets one. When
			// the input is an exact multiple of the buffer size, the next read returns 0 and ends
			// the loop.
			if (nBytesLeft < getBufferSize())
				break;

			endLine(outStream);
		}
		endStream(outStream);
	}

	public String encodeBytes(byte[] aByteArray) {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		ByteArrayInputStream byteIn = new ByteArrayInputStream(aByteArray);
		try {
			encodeStream(byteIn, byteOut);
			// Any failure is rethrown as an Error, so callers never handle a checked exception.
			return (byteOut.toString("8859_1"));
		} catch (Exception ex) {
			throw new Error("CharacterEncoder.encode internal error");
		}
	}

	protected void writeLinePrefix(OutputStream outStream, int lineLen)throws IOException{
	}

	protected void endStream(OutputStream outStream)throws IOException {
	}
}
