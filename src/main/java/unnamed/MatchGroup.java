/*
 * Holds a matched string together with its range, and compares and hashes by both values.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final MatchRange range;

    public MatchGroup(String value, MatchRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(this != other) {
            // Anything that is not a MatchGroup, null included, is unequal.
            MatchGroup group = other instanceof MatchGroup?(MatchGroup)other:null;
            if(group == null || !(this.value.equals(group.value) && this.range.equals(group.range))) {
                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        // Uses 31 × value hash + range hash. These are the same two fields that equals compares,
        // so equal groups hash alike.
        return this.range.hashCode() + this.value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        String valueText = this.value;
        return "MatchGroup(value=" + valueText + ", range=" + this.range + ")";
    }
}
