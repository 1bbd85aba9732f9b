// Stand-in for Media3's ExoPlayer.Builder (fields as PlaybackController sets them).
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    /**
     * Unlike ExoPlayer.Builder, nothing checks built, so the fields stay writable after building.
     */
    public boolean built;
    public Provider renderersSupplier;
    public int renderFlags;
    public Provider mediaSourceSupplier;
    public Provider loadControlSupplier;
    public Provider trackSelectorSupplier;
    public AnalyticsFactory analyticsFactory;
    public boolean handleAudioFocus;
    public boolean handleNoisy;
    public int wakeMode;
    public boolean skipSilence;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
