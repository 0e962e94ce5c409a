// Stands in for the ej.cbor library: writes CBOR items.
package ej.cbor;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CborEncoder {

	private final DataOutputStream os;

	public CborEncoder(OutputStream os) {
		this.os = new DataOutputStream(os);
	}

	public void writeBoolean(boolean value) throws IOException {
		os.write(value ? 0xf5 : 0xf4);
	}

	public void writeInt(long value) throws IOException {
		writeHead(value < 0 ? 1 : 0, value < 0 ? -1 - value : value);
	}

	public void writeDouble(double value) throws IOException {
		os.write(0xfb);
		os.writeDouble(value);
	}

	public void writeTextString(String value) throws IOException {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeHead(3, bytes.length);
		os.write(bytes);
	}

	public void writeArrayStart() throws IOException {
		os.write(0x9f);
	}

	public void writeMapStart() throws IOException {
		os.write(0xbf);
	}

	public void writeBreak() throws IOException {
		os.write(0xff);
	}

	private void writeHead(int majorType, long argument) throws IOException {
		int size = argument < 24 ? 0 : argument < 0x100 ? 1 : argument < 0x10000 ? 2 : argument >>> 32 == 0 ? 4 : 8;
		os.write(majorType << 5 | (size == 0 ? (int) argument : 24 + Integer.numberOfTrailingZeros(size)));
		while (size > 0) {
			os.write((int) (argument >>> 8 * --size));
		}
	}

}
