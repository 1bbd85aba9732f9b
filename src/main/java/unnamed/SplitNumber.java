/*
 * Splits a long with truncating division into value / 10 and value % 10: 1234 gives 123 and 4, and
 * -17 gives -1 and -7.
 */
package unnamed;

public final class SplitNumber {
    public static final SplitNumber DEFAULT = new SplitNumber(4611686018427387903L, true);
    public final long prefix;
    public final long lastDigit;

    public SplitNumber(long value, boolean flag) {
        this.prefix = value / 10;
        this.lastDigit = value % 10;
    }
}
