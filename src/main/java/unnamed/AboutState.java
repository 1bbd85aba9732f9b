package unnamed;

/** What the about rows show: the last update (epoch ms, 0 for never), whether one runs, and the settings. */
public final class AboutState {
    public final long timestampMs;
    public final boolean inProgress;
    public final Settings settings;

    public AboutState(long timestampMs, boolean inProgress, Settings settings) {
        this.timestampMs = timestampMs;
        this.inProgress = inProgress;
        this.settings = settings;
    }
}
