/*
 * Holds a byte code and an int length, and requires a non-negative length through
 * Checks.checkArgument.
 */
package unnamed;

public final class BoundedCounter {
    public final byte code;
    public final int length;

    public BoundedCounter(int code, long length) {
        Checks.checkArgument(length >= 0L);
        this.code = (byte) code;
        this.length = (int) length;
    }
}
