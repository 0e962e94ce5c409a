/*
 * Adapts a CBOR decoder to the abstract data reader's hooks by mapping each value, key, array and
 * map read onto one decoder call. Arrays and maps are read as indefinite-length containers: their
 * declared lengths are discarded, hasMoreElements0 finds their end by peeking for the break code,
 * and the matching end method then consumes that break. skipValue0 reuses these same hooks to walk
 * past nested containers recursively.
 */
package ej.data.cbor;

import ej.cbor.CborDecoder;
import ej.cbor.CborType;
import ej.data.AbstractDataReader;

import java.io.InputStream;

/**
 * File format reader in CBOR format.
 */
public class DataReaderCBOR extends AbstractDataReader {

	/**
	 * Shared by every hook, so each read advances the same stream position.
	 */
	CborDecoder decoder;

	public DataReaderCBOR(InputStream is) {
		decoder = new CborDecoder(is);
	}

	@Override
	protected boolean hasMoreElements0() throws Throwable {
		CborType type = decoder.peekType();
		// Both a null type and the break stop code end the current run of elements.
		return type != null && !isBreak(type);
	}

	private boolean isBreak(CborType type) {
		// In CBOR, major type 7 with additional info 31 is the break stop code that closes
		// indefinite-length items.
		return type.getMajorType() == 7 && type.getAdditionalInfo() == 31;
	}

	@Override
	protected boolean readBooleanValue0() throws Throwable {
		return decoder.readBoolean();
	}

	@Override
	protected int readIntValue0() throws Throwable {
		return (int) decoder.readInt();
	}

	@Override
	protected long readLongValue0() throws Throwable {
		return decoder.readInt();
	}

	@Override
	protected double readDoubleValue0() throws Throwable {
		return decoder.readDouble();
	}

	@Override
	protected String readStringValue0() throws Throwable {
		return decoder.readTextString();
	}

	@Override
	protected String readStringKey0() throws Throwable {
		return decoder.readTextString();
	}

	@Override
	protected int readIntKey0() throws Throwable {
		return (int) decoder.readInt();
	}

	@Override
	protected void readArrayValueStart0() throws Throwable {
		// The length is discarded, so the caller's element loop relies on hasMoreElements0
		// reaching the break.
		decoder.readArrayLength();
	}

	@Override
	protected void readArrayValueEnd0() throws Throwable {
		decoder.readBreak();
	}

	@Override
	protected void readMapValueStart0() throws Throwable {
		// As with arrays, the entry count is ignored and readMapValueEnd0 later consumes the
		// closing break.
		decoder.readMapLength();
	}

	@Override
	protected void readMapValueEnd0() throws Throwable {
		decoder.readBreak();
	}

	@Override
	public void skipValue0() throws Throwable {
		// Only integers, text strings, arrays, maps, booleans and doubles can be skipped; anything
		// else raises AssertionError. Map keys are skipped as values.
		CborType type = decoder.peekType();
		switch (type.getMajorType()) {
		case 0:
		case 1:
			decoder.readInt();
			break;
		case 3:
			decoder.readTextString();
			break;
		case 4:
			readArrayValueStart0();
			// Elements are skipped one by one until the break, so nested arrays and maps recurse
			// to any depth.
			while (hasMoreElements0()) {
				skipValue0();
			}
			readArrayValueEnd0();
			break;
		case 5:
			readMapValueStart0();
			while (hasMoreElements0()) {
				// Each map entry is a key followed by its value, which is why each iteration skips
				// twice.
				skipValue0();
				skipValue0();
			}
			readMapValueEnd0();
			break;
		case 7:
			int additionalInfo = type.getAdditionalInfo();
			// 20/21: false/true, 27: double precision float
			if (additionalInfo == 21 || additionalInfo == 20) {
				decoder.readBoolean();
			} else if (additionalInfo == 27) {
				decoder.readDouble();
			} else {
				throw new AssertionError();
			}
			break;
		default:
			throw new AssertionError();
		}
	}

}
