/*
 * Sort key for a format, built from two flags. Support, from SupportUtils.isSupported, is compared
 * first, and then whether bit 0 of the format flags is set. compareFalseFirst orders false before
 * true, so a key with a flag set compares greater.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

public final class SelectionKey implements Comparable {
    public final boolean isDefault;
    public final boolean isPreferred;

    public SelectionKey(FormatInfo format, int support) {
        // Only bit 0 of flags is read, so other bits do not affect the order.
        isDefault = (format.flags & 1) != 0;
        isPreferred = SupportUtils.isSupported(support,false);
    }

    @Override
    public final int compareTo(Object other) {
        SelectionKey key = (SelectionKey) other;
        boolean preferred = this.isPreferred;
        boolean otherPreferred = key.isPreferred;
        return ComparisonChain.start().compareFalseFirst(preferred,otherPreferred)
                .compareFalseFirst(isDefault,key.isDefault)
                .result();
    }
}
