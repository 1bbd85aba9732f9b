// Stand-in for Media3's DefaultTrackSelector.Parameters.Builder.
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TrackParamsBuilder {
    public Map overrides = new HashMap();
    public SparseArray selectionOverrides = new SparseArray();
    public SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();
    public Set disabledTrackTypes = new HashSet();
    public Object audioOffload = "disabled";
    public boolean exceedRendererCapabilities = true;
    public boolean constrainAudioChannelCount = true;
    public boolean allowMixedMimeAdaptiveness;
    public StringList preferredMimeTypes = StringList.EMPTY;
    public StringList preferredLanguages = StringList.EMPTY;
    public StringList preferredRoleFlags = StringList.EMPTY;
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;
    public float maxFrameRate = Float.MAX_VALUE;
    public int maxBitrate = Integer.MAX_VALUE;
    public boolean exceedVideoConstraints = true;
    public boolean trackOption;

    public TrackParamsBuilder() {
    }

    public TrackParamsBuilder(TrackParams params) {
        set(params);
    }

    /** Takes the values of the parameters (only the overrides of plain track selection parameters). */
    public final void set(ErrorInfo params) {
        overrides = new HashMap(params.overrides);
        if (!(params instanceof TrackParams)) {
            return;
        }
        TrackParams p = (TrackParams) params;
        // This is a shallow clone, so each renderer's override map stays shared with the source
        // parameters, unlike Media3, which copies every inner map.
        selectionOverrides = p.selectionOverrides.clone();
        rendererDisabledFlags = p.rendererDisabledFlags.clone();
        disabledTrackTypes = new HashSet(p.disabledTrackTypes);
        audioOffload = p.audioOffload;
        exceedRendererCapabilities = p.exceedRendererCapabilities;
        constrainAudioChannelCount = p.constrainAudioChannelCount;
        allowMixedMimeAdaptiveness = p.allowMixedMimeAdaptiveness;
        preferredMimeTypes = p.preferredMimeTypes;
        preferredLanguages = p.preferredLanguages;
        preferredRoleFlags = p.preferredRoleFlags;
        maxWidth = p.maxWidth;
        maxHeight = p.maxHeight;
        maxFrameRate = p.maxFrameRate;
        maxBitrate = p.maxBitrate;
        exceedVideoConstraints = p.exceedVideoConstraints;
        trackOption = p.trackOption;
    }
}
