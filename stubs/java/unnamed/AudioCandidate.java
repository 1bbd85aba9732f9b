// Stand-in for Media3's DefaultTrackSelector.AudioTrackInfo (its ordering).
package unnamed;

public abstract class AudioCandidate implements Comparable {
    public abstract int compare(AudioCandidate other);

    @Override
    public final int compareTo(Object other) {
        return compare((AudioCandidate) other);
    }
}
