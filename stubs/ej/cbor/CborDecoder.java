// Stands in for the ej.cbor library: reads CBOR items.
package ej.cbor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;

public class CborDecoder {

	private final PushbackInputStream pushback;
	private final DataInputStream is;

	public CborDecoder(InputStream is) {
		pushback = new PushbackInputStream(is);
		this.is = new DataInputStream(pushback);
	}

	public CborType peekType() throws IOException {
		int initialByte = pushback.read();
		if (initialByte < 0) {
			return null;
		}
		pushback.unread(initialByte);
		return new CborType(initialByte);
	}

	public boolean readBoolean() throws IOException {
		return readHead(7) == 21;
	}

	public long readInt() throws IOException {
		CborType type = peekType();
		return type != null && type.getMajorType() == 1 ? -1 - readHead(1) : readHead(0);
	}

	public double readDouble() throws IOException {
		return Double.longBitsToDouble(readHead(7));
	}

	public String readTextString() throws IOException {
		byte[] bytes = new byte[(int) readHead(3)];
		is.readFully(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public long readArrayLength() throws IOException {
		return readHead(4);
	}

	public long readMapLength() throws IOException {
		return readHead(5);
	}

	public void readBreak() throws IOException {
		readHead(7);
	}

	private long readHead(int majorType) throws IOException {
		CborType type = new CborType(is.readUnsignedByte());
		if (type.getMajorType() != majorType) {
			throw new IOException("Major type " + type.getMajorType());
		}
		int additionalInfo = type.getAdditionalInfo();
		if (additionalInfo < 24 || additionalInfo == 31) {
			return additionalInfo == 31 ? -1 : additionalInfo;
		}
		long argument = 0;
		for (int size = 1 << additionalInfo - 24; size > 0; size--) {
			argument = argument << 8 | is.readUnsignedByte();
		}
		return argument;
	}

}
