// Stand-in for the app's renderers factory (a DefaultRenderersFactory with the session's track settings).
package unnamed;

import android.content.Context;

public final class TrackSelectorProvider extends RendererFactory {
    public final TrackState trackState;

    public TrackSelectorProvider(Context context, TrackState trackState) {
        super(context);
        this.trackState = trackState;
    }
}
