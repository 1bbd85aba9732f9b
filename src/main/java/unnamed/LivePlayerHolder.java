package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Makes one player session with the player settings current at that moment. */
public final class LivePlayerHolder implements PlayerFactory {
    public final Context app;
    public final Function0 settings;

    public LivePlayerHolder(Context app, Function0 settings) {
        this.app = app;
        this.settings = settings;
    }

    @Override
    public final PlaybackTracker create() {
        return new PlaybackTracker(app, (TrackState) settings.invoke());
    }
}
