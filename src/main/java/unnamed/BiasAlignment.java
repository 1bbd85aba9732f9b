/*
 * Holds a horizontal and a vertical float bias and turns them into an integer offset that places a
 * packed size inside a packed space. Equality and hashing use both biases.
 */
package unnamed;

public final class BiasAlignment {
    public final float horizontalBias;

    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /**
     * Both longs carry width in the high 32 bits and height in the low 32. Each axis offset is
     * (bias + 1) times half the free space. When direction is not Ltr, the horizontal bias is
     * negated. For example, with a space width of 100, a size width of 40 and Ltr, bias -1 gives
     * 0, bias 0 gives 30 and bias 1 gives 60.
     */
    public final long align(long size, long space, LayoutDir direction) {
        float centerY = ((int) (space & 4294967295L) - (int) (size & 4294967295L)) / 2.0f;
        LayoutDir ltr = LayoutDir.Ltr;
        float bias = this.horizontalBias;
        float x = ((direction != ltr ? bias * -1.0f : bias) + 1.0f) * (((int) (space >> 32) - (int) (size >> 32)) / 2.0f);
        float y = (1.0f + this.verticalBias) * centerY;
        int roundX = Math.round(x);
        // The rounded y is masked to 32 bits so that a negative y does not spread sign bits into
        // the x half.
        return Math.round(y) & 4294967295L | (long) roundX << 32;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment other = (BiasAlignment) obj;
        if (Float.compare(this.horizontalBias, other.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, other.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        int floatToIntBits = Float.floatToIntBits(this.horizontalBias) * 31;
        return Float.floatToIntBits(this.verticalBias) + floatToIntBits;
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ")";
    }
}
