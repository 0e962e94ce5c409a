/*
 * Round-trip tests: each test writes through writer into os, then reads a copy of those bytes back
 * and checks values, skips and end-of-container results in the order they were written.
 */
package ej.data.cbor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class DataCBORTest {

	/**
	 * JUnit 4 creates a new instance for each test method, so every test starts with an empty
	 * buffer.
	 */
	final ByteArrayOutputStream os = new ByteArrayOutputStream();
	final DataWriterCBOR writer = new DataWriterCBOR(os);

	/**
	 * Copies the bytes written so far, so call it only after all writes are done.
	 */
	DataReaderCBOR reader() {
		return new DataReaderCBOR(new ByteArrayInputStream(os.toByteArray()));
	}

	@Test
	public void writesAndReadsBack() throws Throwable {
		writer.writeMapValueStart0();
		writer.writeIntKey0(3);
		writer.writeIntValue0(-1);
		writer.writeStringKey0("list");
		writer.writeArrayValueStart0();
		writer.writeLongValue0(1L << 40);
		writer.writeBooleanValue0(true);
		writer.writeDoubleValue0(2.5);
		writer.writeStringValue0("text");
		writer.writeArrayValueEnd0();
		writer.writeMapValueEnd0();
		DataReaderCBOR reader = reader();
		reader.readMapValueStart0();
		assertEquals(3, reader.readIntKey0());
		// The value was written as an int but is read as a long, so both widths must decode alike.
		assertEquals(-1, reader.readLongValue0());
		assertEquals("list", reader.readStringKey0());
		reader.readArrayValueStart0();
		assertEquals(1L << 40, reader.readLongValue0());
		assertTrue(reader.readBooleanValue0());
		assertEquals(2.5, reader.readDoubleValue0(), 0);
		assertEquals("text", reader.readStringValue0());
		assertFalse(reader.hasMoreElements0());
		reader.readArrayValueEnd0();
		// Back in the map after its only entry, so nothing remains there.
		assertFalse(reader.hasMoreElements0());
		reader.readMapValueEnd0();
		assertFalse(reader.hasMoreElements0());
	}

	@Test
	public void skipsNestedValue() throws Throwable {
		writer.writeMapValueStart0();
		writer.writeIntKey0(1);
		writer.writeArrayValueStart0();
		writer.writeBooleanValue0(false);
		writer.writeDoubleValue0(0.5);
		writer.writeArrayValueEnd0();
		writer.writeMapValueEnd0();
		// Reading 7 next proves that the skip consumed the whole map, including its nested array.
		writer.writeIntValue0(7);
		DataReaderCBOR reader = reader();
		reader.skipValue0();
		assertEquals(7, reader.readIntValue0());
	}

	@Test(expected = AssertionError.class)
	public void skipRejectsNull() throws Throwable {
		// One raw byte is written directly, bypassing the writer; the test passes only if
		// skipValue0 throws AssertionError on it.
		os.write(0xf6);
		reader().skipValue0();
	}

}
