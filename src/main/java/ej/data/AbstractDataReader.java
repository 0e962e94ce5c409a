/*
 * Declares a pull-style reader: callers ask for each key or value in the order it appears, bracket
 * arrays and maps with start and end calls, and use hasMoreElements0 to find where a container's
 * contents stop.
 */
package ej.data;

/**
 * Data reader driven by the data framework through its methods ending in 0.
 */
public abstract class AbstractDataReader {

	protected abstract boolean hasMoreElements0() throws Throwable;

	protected abstract boolean readBooleanValue0() throws Throwable;

	protected abstract int readIntValue0() throws Throwable;

	protected abstract long readLongValue0() throws Throwable;

	protected abstract double readDoubleValue0() throws Throwable;

	protected abstract String readStringValue0() throws Throwable;

	protected abstract String readStringKey0() throws Throwable;

	protected abstract int readIntKey0() throws Throwable;

	protected abstract void readArrayValueStart0() throws Throwable;

	protected abstract void readArrayValueEnd0() throws Throwable;

	protected abstract void readMapValueStart0() throws Throwable;

	protected abstract void readMapValueEnd0() throws Throwable;

	/**
	 * Unlike the other methods, this one is public, so code outside subclasses and the package can
	 * skip values.
	 */
	public abstract void skipValue0() throws Throwable;

}
