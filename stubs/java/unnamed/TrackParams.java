// Stand-in for Media3's DefaultTrackSelector.Parameters (the fields the track selection code reads).
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashSet;
import java.util.Set;

public final class TrackParams extends ErrorInfo {
    public static final TrackParams G = new TrackParams(new TrackParamsBuilder());
    public final SparseArray E;
    public final SparseBooleanArray F;
    public final Set v;
    public final Object q;
    public final boolean B;
    public final boolean A;
    public final boolean allowMixedMimeAdaptiveness;
    public final StringList preferredMimeTypes;
    public final StringList preferredLanguages;
    public final StringList preferredRoleFlags;
    public final int maxWidth;
    public final int maxHeight;
    public final float maxFrameRate;
    public final int maxBitrate;
    public final boolean exceedVideoConstraints;
    public final boolean exceedRendererCapabilities;
    public final boolean trackOption;

    public TrackParams(TrackParamsBuilder builder) {
        super(builder.overrides);
        this.E = builder.selectionOverrides;
        this.F = builder.rendererDisabledFlags;
        this.v = builder.disabledTrackTypes;
        this.q = builder.audioOffload;
        this.B = builder.exceedRendererCapabilities;
        this.A = builder.constrainAudioChannelCount;
        this.allowMixedMimeAdaptiveness = builder.allowMixedMimeAdaptiveness;
        this.preferredMimeTypes = builder.preferredMimeTypes;
        this.preferredLanguages = builder.preferredLanguages;
        this.preferredRoleFlags = builder.preferredRoleFlags;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.maxFrameRate = builder.maxFrameRate;
        this.maxBitrate = builder.maxBitrate;
        this.exceedVideoConstraints = builder.exceedVideoConstraints;
        this.exceedRendererCapabilities = builder.exceedRendererCapabilities;
        this.trackOption = builder.trackOption;
    }
}
