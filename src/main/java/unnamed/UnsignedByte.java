/*
 * Wraps a byte and treats it as unsigned for ordering and text, since compareTo and toString mask
 * it with 0xff, while equals compares the raw bytes.
 */
package unnamed;

public final class UnsignedByte
implements Comparable {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        byte otherValue = ((UnsignedByte) other).value;
        // Masking makes (byte) -1 compare as 255, so it ranks above 127.
        return NumberUtils.compare(this.value & 0xff, otherValue & 0xff);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UnsignedByte) {
            byte otherValue = ((UnsignedByte) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the signed byte, from -128 to 127; equal values still give equal hashes.
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value & 0xff);
    }
}
