/*
 * Declares a push-style writer: callers emit keys and values in order, write each map key just
 * before its value, and open and close every array or map with paired start and end calls.
 */
package ej.data;

/**
 * Data writer driven by the data framework through its methods ending in 0.
 */
public abstract class AbstractDataWriter {

	public abstract void writeBooleanValue0(boolean value) throws Throwable;

	public abstract void writeIntValue0(int value) throws Throwable;

	public abstract void writeLongValue0(long value) throws Throwable;

	public abstract void writeStringValue0(String value) throws Throwable;

	public abstract void writeDoubleValue0(double value) throws Throwable;

	public abstract void writeArrayValueStart0() throws Throwable;

	public abstract void writeArrayValueEnd0() throws Throwable;

	public abstract void writeMapValueStart0() throws Throwable;

	public abstract void writeMapValueEnd0() throws Throwable;

	/**
	 * The key writers are protected, unlike the value writers, so only subclasses and ej.data
	 * classes can call them.
	 */
	protected abstract void writeIntKey0(int value) throws Throwable;

	protected abstract void writeStringKey0(String value) throws Throwable;

}
