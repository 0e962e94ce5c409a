// Stands in for the ej.cbor library: a CBOR item's type, from its initial byte.
package ej.cbor;

public class CborType {

	private final int initialByte;

	public CborType(int initialByte) {
		this.initialByte = initialByte;
	}

	public int getMajorType() {
		return initialByte >> 5;
	}

	public int getAdditionalInfo() {
		return initialByte & 31;
	}

}
