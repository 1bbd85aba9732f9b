// Stand-in for a range under another name; the fields are RangeEntry's.
package unnamed;

public final class RangeSpan extends RangeEntry {
}
