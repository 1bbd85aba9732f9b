/*
 * Stateless marker value: every instance equals every other, hashes to the constant 5 and prints
 * as "Image". A null argument fails the instanceof test.
 */
package unnamed;

public final class ImageSemantic {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ImageSemantic)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 5;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Image";
    }
}
