// Stand-in for Media3's DefaultTrackSelector.Parameters.Builder under the name PlaybackController uses; the logic is TrackParamsBuilder's.
package unnamed;

public final class TrackSelectionParametersBuilder extends TrackParamsBuilder {
    public TrackSelectionParametersBuilder(TrackParams params) {
        super(params);
    }
}
