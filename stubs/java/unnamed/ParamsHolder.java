// Stand-in for the shrinker's merged track selector helpers (21: the spatializer wrapper).
package unnamed;

public final class ParamsHolder {
    public final byte kind;

    public ParamsHolder(byte kind) {
        this.kind = kind;
    }
}
