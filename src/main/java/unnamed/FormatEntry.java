/*
 * Immutable holder that pairs a FormatInfo with its FormatExtras, both stored as given.
 */
package unnamed;

public final class FormatEntry {
    public final FormatInfo format;

    public final FormatExtras extras;

    public FormatEntry(FormatInfo formatInfo, FormatExtras formatExtras) {
        this.format = formatInfo;
        this.extras = formatExtras;
    }
}
