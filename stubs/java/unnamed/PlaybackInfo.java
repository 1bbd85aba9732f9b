// Stand-in for Media3's PlaybackInfo (a/timeline, b/periodId, e the playback state).
package unnamed;

import android.os.SystemClock;

public final class PlaybackInfo {
    public final Timeline a;
    public final Timeline timeline;
    public final PeriodId b;
    public final PeriodId periodId;
    public final int e;
    public final Metadata error;
    public final long s;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long bufferedDuration;
    public boolean stale;

    public PlaybackInfo(Timeline timeline, PeriodId periodId, int state, Metadata error, long positionUs) {
        this.a = timeline;
        this.timeline = timeline;
        this.b = periodId;
        this.periodId = periodId;
        this.e = state;
        this.error = error;
        this.positionUs = positionUs;
        this.bufferedPositionUs = positionUs;
        this.s = SystemClock.elapsedRealtime();
    }

    public static PlaybackInfo dummy() {
        return new PlaybackInfo(Timeline.EMPTY, PeriodId.NONE, 1, null, 0L);
    }

    /** copyWithPlaybackState. */
    public final PlaybackInfo g(int state) {
        return new PlaybackInfo(a, b, state, error, positionUs);
    }

    public final PlaybackInfo copy() {
        return new PlaybackInfo(a, b, e, error, positionUs);
    }

    public final PlaybackInfo withPeriodId(PeriodId id) {
        return new PlaybackInfo(a, id, e, error, positionUs);
    }

    public final PlaybackInfo withError(Metadata error) {
        return new PlaybackInfo(a, b, e, error, positionUs);
    }

    public final PlaybackInfo with(Timeline timeline, PeriodId id, long positionUs, int state) {
        return new PlaybackInfo(timeline, id, state, error, positionUs);
    }

    /** MediaPeriodId: the period's uid (a, uid). */
    public static final class PeriodId {
        public static final PeriodId NONE = new PeriodId(new Object());
        public final Object a;
        public final Object uid;

        public PeriodId(Object uid) {
            this.a = uid;
            this.uid = uid;
        }
    }
}
