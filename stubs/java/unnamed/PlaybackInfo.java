// Stand-in for Media3's PlaybackInfo.
package unnamed;

import android.os.SystemClock;

public final class PlaybackInfo {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final int playbackState;
    public final Metadata error;
    public final long positionUpdateTimeMs;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long bufferedDuration;
    public boolean stale;

    /**
     * Each copy method below goes through this constructor, so bufferedPositionUs restarts at
     * positionUs, the two duration fields at 0, stale at false and positionUpdateTimeMs at now;
     * Media3's copy methods carry these fields over.
     */
    public PlaybackInfo(Timeline timeline, PeriodId periodId, int state, Metadata error, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = state;
        this.error = error;
        this.positionUs = positionUs;
        this.bufferedPositionUs = positionUs;
        this.positionUpdateTimeMs = SystemClock.elapsedRealtime();
    }

    public static PlaybackInfo dummy() {
        return new PlaybackInfo(Timeline.EMPTY, PeriodId.NONE, 1, null, 0L);
    }

    public final PlaybackInfo copyWithPlaybackState(int state) {
        return new PlaybackInfo(timeline, periodId, state, error, positionUs);
    }

    public final PlaybackInfo copy() {
        return new PlaybackInfo(timeline, periodId, playbackState, error, positionUs);
    }

    public final PlaybackInfo withPeriodId(PeriodId id) {
        return new PlaybackInfo(timeline, id, playbackState, error, positionUs);
    }

    public final PlaybackInfo withError(Metadata error) {
        return new PlaybackInfo(timeline, periodId, playbackState, error, positionUs);
    }

    public final PlaybackInfo with(Timeline timeline, PeriodId id, long positionUs, int state) {
        return new PlaybackInfo(timeline, id, state, error, positionUs);
    }

    /** MediaPeriodId: the period's uid. */
    public static final class PeriodId {
        public static final PeriodId NONE = new PeriodId(new Object());
        public final Object uid;

        public PeriodId(Object uid) {
            this.uid = uid;
        }
    }
}
