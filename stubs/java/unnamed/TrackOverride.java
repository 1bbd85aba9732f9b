// Stand-in for Media3's DefaultTrackSelector.TextTrackInfo (its ordering).
package unnamed;

public abstract class TrackOverride {
    public abstract int compare(TrackOverride other);
}
