/*
 * Immutable value for one tvgId that carries a revision and an ordered map of descriptions, with
 * equality and hashing over all three fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EpgDetail {

    public final long rev;

    public final String tvgId;

    public final LinkedHashMap descriptions;

    public EpgDetail(long rev, String tvgId, LinkedHashMap descriptions) {
        // Throws NullPointerException for a null tvgId, so no instance exists without one.
        // Descriptions is not checked here, but equals and hashCode call methods on it.
        tvgId.getClass();
        this.rev = rev;
        this.tvgId = tvgId;
        this.descriptions = descriptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EpgDetail) {
                EpgDetail other = (EpgDetail) obj;
                // Descriptions compare through LinkedHashMap.equals, which matches entries
                // regardless of insertion order.
                return this.rev == other.rev && ObjectUtils.areEqual(this.tvgId, other.tvgId) && this.descriptions.equals(other.descriptions);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        long rev = this.rev;
        // Rev is folded to an int by XOR of its two halves and multiplied by 31 before
        // SupportUtils.combineHash mixes in tvgId. The map's hash is added last.
        return this.descriptions.hashCode() + SupportUtils.combineHash(((int) (rev ^ (rev >>> 32))) * 31, 31, this.tvgId);
    }

    @Override
    public final String toString() {
        return "EpgDetail(rev=" + this.rev + ", tvgId=" + this.tvgId + ", descriptions=" + this.descriptions + ")";
    }
}
