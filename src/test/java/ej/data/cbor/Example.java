/*
 * Round-trips the command-line arguments through an in-memory buffer and prints each one as index,
 * colon, argument; the reads must mirror the writes: map start, then key-value pairs, then map
 * end.
 */
package ej.data.cbor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Writes the arguments as a CBOR map from index to argument, then reads them back.
 */
public class Example {

	public static void main(String[] args) throws Throwable {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		DataWriterCBOR writer = new DataWriterCBOR(os);
		writer.writeMapValueStart0();
		for (int i = 0; i < args.length; i++) {
			writer.writeIntKey0(i);
			writer.writeStringValue0(args[i]);
		}
		writer.writeMapValueEnd0();

		DataReaderCBOR reader = new DataReaderCBOR(new ByteArrayInputStream(os.toByteArray()));
		reader.readMapValueStart0();
		while (reader.hasMoreElements0()) {
			// Java evaluates the concatenation left to right, so each key is read before its
			// value.
			System.out.println(reader.readIntKey0() + ": " + reader.readStringValue0());
		}
		reader.readMapValueEnd0();
	}

}
