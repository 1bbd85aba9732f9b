// Stand-in for Media3's DefaultTrackSelector.Parameters (the fields the track selection code reads).
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashSet;
import java.util.Set;

public final class TrackParams extends ErrorInfo {
    public static final TrackParams DEFAULT = new TrackParams(new TrackParamsBuilder());
    public final SparseArray selectionOverrides;
    public final SparseBooleanArray rendererDisabledFlags;
    public final Set disabledTrackTypes;
    public final Object audioOffload;
    public final boolean constrainAudioChannelCount;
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
        this.selectionOverrides = builder.selectionOverrides;
        this.rendererDisabledFlags = builder.rendererDisabledFlags;
        // Keeps the builder's own set, unlike Media3, which copies it into an immutable set; edits
        // to that set object show here.
        this.disabledTrackTypes = builder.disabledTrackTypes;
        this.audioOffload = builder.audioOffload;
        this.constrainAudioChannelCount = builder.constrainAudioChannelCount;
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
