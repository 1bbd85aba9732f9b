/*
 * An immutable holder for four settings, each stored unchanged by the constructor in a public
 * final field; nothing is checked or defaulted, so nulls pass straight through.
 */
package unnamed;

/** The player settings a session is built with. */
public final class TrackState {
    public final PerformanceMode performanceMode;
    public final boolean trackOption;
    public final DecoderMode decoderMode;
    public final FeatureState renderMode;

    public TrackState(PerformanceMode performanceMode, boolean trackOption, DecoderMode decoderMode, FeatureState renderMode) {
        this.performanceMode = performanceMode;
        this.trackOption = trackOption;
        this.decoderMode = decoderMode;
        this.renderMode = renderMode;
    }
}
