/*
 * Encodes values through a CBOR encoder as the concrete backend of the abstract data writer.
 * Arrays and maps are opened without a count and closed with a break code, which gives the
 * indefinite-length containers that the CBOR reader's break-driven element loop expects.
 */
package ej.data.cbor;

import ej.cbor.CborEncoder;
import ej.data.AbstractDataWriter;

import java.io.OutputStream;

public class DataWriterCBOR extends AbstractDataWriter {

	CborEncoder encoder;
	private final OutputStream os;

	public DataWriterCBOR(OutputStream os) {
		this.os = os;
		encoder = new CborEncoder(os);
	}

	@Override
	public void writeBooleanValue0(boolean value) throws Throwable {
		encoder.writeBoolean(value);
	}

	@Override
	public void writeIntValue0(int value) throws Throwable {
		encoder.writeInt(value);
	}

	@Override
	public void writeLongValue0(long value) throws Throwable {
		encoder.writeInt(value);
	}

	@Override
	public void writeStringValue0(String value) throws Throwable {
		encoder.writeTextString(value);
	}

	@Override
	public void writeDoubleValue0(double value) throws Throwable {
		encoder.writeDouble(value);
	}

	@Override
	public void writeArrayValueStart0() throws Throwable {
		// No element count is written, so elements can be added without knowing how many there
		// will be.
		encoder.writeArrayStart();
	}

	@Override
	public void writeArrayValueEnd0() throws Throwable {
		// Each start needs exactly one matching end, because the reader finds container ends only
		// by the break code.
		encoder.writeBreak();
	}

	@Override
	public void writeMapValueStart0() throws Throwable {
		encoder.writeMapStart();
	}

	@Override
	public void writeMapValueEnd0() throws Throwable {
		encoder.writeBreak();
	}

	@Override
	protected void writeIntKey0(int value) throws Throwable {
		// Keys use the same encodings as values, so the reader parses them with the same decoder
		// calls as values.
		encoder.writeInt(value);
	}

	@Override
	protected void writeStringKey0(String value) throws Throwable {
		encoder.writeTextString(value);
	}

}
