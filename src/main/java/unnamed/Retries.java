/*
 * Value holder for a retry number: two instances are equal when their counts match, and the hash
 * is the count itself, so Retries(3) hashes to 3.
 */
package unnamed;

/** The retry in progress, counted from 1. */
public final class Retries {
    public final int count;

    public Retries(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Retries && ((Retries) obj).count == count;
    }

    @Override
    public final int hashCode() {
        return count;
    }

    @Override
    public final String toString() {
        return "Retries(" + count + ")";
    }
}
