// Stand-in for Media3's ExoPlayerImpl: a plain player that decodes nothing (see PlayerEngine).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Random;

/**
 * The playback code reaches this player under the shrinker's member names (g0 the playback info,
 * l the internal player, m the listeners, s the analytics collector ...) and, in PlaybackTracker,
 * under readable ones; where both name one part, both fields hold the same object. The position
 * runs with the clock while the player is ready and asked to play.
 */
public final class ExoPlayerImpl implements PlayerHandle {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Window a = new Window();
    public final Period o = new Period();
    public final ArrayList p = new ArrayList();
    public final boolean q = false;
    public final CachedDataSource r;
    public ShuffleOrder L = new ShuffleOrder(new Random());
    public PlaybackInfo g0;
    public PlaybackInfo playbackState;
    public PlaybackInfo state;
    public int H;
    public final PlayerEngine l;
    public final MessageQueue internalPlayer;
    public final InfoListener k = new InfoListener(this);
    public final HandlerWrapper j;
    public final ListenerRegistry m = new ListenerRegistry();
    public final ListenerRegistry listeners = m;
    public final ListenerSupport s;
    public final Callback analytics;
    public final Looper t;
    public final Looper looper;
    public final Object x = new Object();
    public final Switch noisyReceiver = new Switch();
    public final Switch wakeLock = new Switch();
    public final Switch wifiLock = new Switch();
    public final VideoEffects effects = null;
    public final Holder2 listenerHolder;
    public final TrackSelector trackSelector;
    public final ListenerSet eventSource = new ListenerSet();
    public Surface surface;
    public boolean released;
    public FormatInfo videoFormat;
    public int renderedFrames;
    public boolean playWhenReady;
    public FrameMetadataListener frameListener;
    public final PlayerBuilder builder;
    private long basePositionMs;
    private long baseTimeMs;
    private long frameTimeUs;
    private final Handler handler;
    private final Runnable frames = this::renderFrames;

    public ExoPlayerImpl(PlayerBuilder builder) {
        this.builder = builder;
        this.t = Looper.myLooper();
        this.looper = t;
        this.handler = new Handler(t);
        this.j = new HandlerWrapper(handler);
        this.r = (CachedDataSource) builder.mediaSourceSupplier.get();
        this.trackSelector = (TrackSelector) builder.trackSelectorSupplier.get();
        this.s = new ListenerSupport(new TaskHandler(handler));
        this.analytics = s;
        this.eventSource.dispatcher.handlers.add(new Listener(s));
        this.listenerHolder = new Holder2(new TaskHandler(handler), this, null);
        this.l = new PlayerEngine(this);
        this.internalPlayer = l;
        setInfo(PlaybackInfo.dummy());
    }

    public final void verifyApplicationThread() {
        verifyThread();
    }

    public final void verifyThread() {
        if (Looper.myLooper() != t) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public final PlayerMessage createMessage(Object target) {
        return new PlayerMessage(this, target);
    }

    /** The window index of the info's period. */
    public final int windowIndexOf(PlaybackInfo info) {
        if (info.timeline.isEmpty()) {
            return 0;
        }
        return info.timeline.getPeriodByUid(info.periodId.uid, o).windowIndex;
    }

    public final int getCurrentMediaItemIndex() {
        return windowIndexOf(g0);
    }

    /** ms. */
    @Override
    public final long getCurrentPosition() {
        return positionUs(g0) / 1000L;
    }

    /** The position of the info in microseconds; the current info's runs with the clock. */
    public final long positionUs(PlaybackInfo info) {
        if (info != g0) {
            return info.positionUs;
        }
        return currentPositionMs() * 1000L;
    }

    /** getContentPosition of the info, ms. */
    public final long contentPosition(PlaybackInfo info) {
        return positionUs(info) / 1000L;
    }

    public final Timeline getCurrentTimeline() {
        return g0.timeline;
    }

    public final boolean isPlayingAd() {
        return false;
    }

    public final boolean isPlaying() {
        return g0.playbackState == 3 && playWhenReady;
    }

    /** maskTimelineAndPosition: the info on the new timeline at the given period position. */
    public final PlaybackInfo maskTimelineAndPosition(PlaybackInfo info, Timeline timeline, Pair periodPosition) {
        if (timeline.isEmpty() || periodPosition == null) {
            return info.with(timeline, PlaybackInfo.PeriodId.NONE, 0L, info.playbackState);
        }
        return info.with(timeline, new PlaybackInfo.PeriodId(periodPosition.first), (Long) periodPosition.second, info.playbackState);
    }

    /** The period position of a window position, or null on an empty timeline. */
    public final Pair periodPosition(Timeline timeline, int windowIndex, long positionMs) {
        if (timeline.isEmpty()) {
            return null;
        }
        if (windowIndex == -1 || windowIndex >= timeline.getWindowCount()) {
            windowIndex = timeline.getFirstWindowIndex(false);
            positionMs = TIME_UNSET;
        }
        return timeline.getPeriodPositionUs(a, o, windowIndex, positionMs == TIME_UNSET ? TIME_UNSET : positionMs * 1000L);
    }

    public static PlaybackInfo maskPlaybackState(PlaybackInfo info, int state) {
        return info.copyWithPlaybackState(state);
    }

    /** updatePlaybackInfo: takes the info and tells the listeners what changed. */
    public final void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean mediaItemTransition, int discontinuityReason, long discontinuityPositionUs, int oldIndex) {
        PlaybackInfo previous = g0;
        boolean wasPlaying = isPlaying();
        if (info.timeline != previous.timeline || mediaItemTransition) {
            basePositionMs = info.positionUs == TIME_UNSET ? 0L : info.positionUs / 1000L;
            baseTimeMs = SystemClock.elapsedRealtime();
        }
        setInfo(info);
        if (mediaItemTransition) {
            for (PlayerEventListener listener : m.listeners) {
                listener.onTimelineChanged(currentItem(), 1);
            }
        }
        notifyChanges(previous, wasPlaying);
    }

    public final void prepare() {
        verifyThread();
        if (g0.playbackState != 1) {
            return;
        }
        H++;
        PlaybackInfo info = maskPlaybackState(g0.withError(null), g0.timeline.isEmpty() ? 4 : 2);
        l.prepare();
        updatePlaybackInfo(info, 0, false, 5, positionUs(info), -1);
    }

    /** setPlayWhenReady with its change reason. */
    public final void setPlayWhenReady(int reason, boolean playWhenReady) {
        verifyThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        rebase();
        this.playWhenReady = playWhenReady;
        for (PlayerEventListener listener : m.listeners) {
            listener.onPlayWhenReadyChanged(reason, playWhenReady);
        }
        notifyChanges(g0, wasPlaying);
    }

    /** stop: the player keeps its media and goes idle. */
    public final void stop(Object error) {
        verifyThread();
        l.stopPlayback();
        PlaybackInfo previous = g0;
        boolean wasPlaying = isPlaying();
        rebase();
        setInfo(maskPlaybackState(g0.withError((Metadata) error), 1));
        notifyChanges(previous, wasPlaying);
    }

    public final void removeListener(PlayerEventListener listener) {
        m.remove(listener);
    }

    /** Brings the readable state snapshot up to date. */
    public final void syncState() {
        PlaybackInfo info = g0;
        info.positionUs = positionUs(info);
        state = info;
    }

    public final void removeSurfaceCallbacks() {
    }

    final TimelineItem currentItem() {
        if (p.isEmpty()) {
            return null;
        }
        return ((SourceSnapshot) p.get(0)).source.item;
    }

    final void setInfo(PlaybackInfo info) {
        g0 = info;
        playbackState = info;
        state = info;
    }

    private long currentPositionMs() {
        if (isPlaying()) {
            return basePositionMs + SystemClock.elapsedRealtime() - baseTimeMs;
        }
        return basePositionMs;
    }

    private void rebase() {
        basePositionMs = currentPositionMs();
        baseTimeMs = SystemClock.elapsedRealtime();
    }

    private void notifyChanges(PlaybackInfo previous, boolean wasPlaying) {
        PlaybackInfo info = g0;
        if (info.error != previous.error && info.error != null) {
            for (PlayerEventListener listener : m.listeners) {
                listener.onPlayerError(info.error);
                listener.onPlayerErrorChanged(info.error);
            }
        }
        if (info.playbackState != previous.playbackState) {
            for (PlayerEventListener listener : m.listeners) {
                // The session's listener takes playback-state changes in this callback.
                listener.onSeekBackIncrementChanged(info.playbackState);
                listener.onPlaybackStateChanged(info.playbackState);
            }
        }
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (PlayerEventListener listener : m.listeners) {
                listener.onIsPlayingChanged(playing);
            }
            handler.removeCallbacks(frames);
            if (playing) {
                handler.post(frames);
            }
        }
        for (PlayerEventListener listener : m.listeners) {
            listener.onEvents(this, new LoadInfo());
        }
    }

    /** Called on this thread by the internal player with the result of loading the media. */
    final void onLoaded(Metadata error, boolean firstLoad) {
        if (released) {
            return;
        }
        PlaybackInfo previous = g0;
        boolean wasPlaying = isPlaying();
        rebase();
        if (error != null && firstLoad) {
            l.stopPlayback();
            setInfo(maskPlaybackState(g0.withError(error), 1));
        } else if (error != null) {
            // A live stream that stops answering: the buffer runs out and the position stays.
            setInfo(maskPlaybackState(g0, 2));
        } else {
            setInfo(maskPlaybackState(g0, 3));
        }
        notifyChanges(previous, wasPlaying);
        if (error == null && firstLoad) {
            videoFormat = PlayerEngine.VIDEO_FORMAT;
            for (PlayerEventListener listener : m.listeners) {
                listener.onMetadataChanged(PlayerEngine.tracks());
                listener.onVideoSizeChanged(new MediaMetadataHolder());
            }
        }
    }

    /** The video output: while playing, frames of 25 fps are shown in steps of five. */
    private void renderFrames() {
        if (!isPlaying() || released) {
            return;
        }
        for (int n = 0; n < 5; n++) {
            frameTimeUs += 40000L;
            renderedFrames++;
            if (frameListener != null) {
                frameListener.onFrame(frameTimeUs, System.nanoTime(), PlayerEngine.VIDEO_FORMAT, null);
            }
            if (renderedFrames == 1) {
                // The session's listener takes the first rendered frame in this callback.
                for (PlayerEventListener listener : m.listeners) {
                    listener.onRenderedFirstFrame();
                }
            }
        }
        handler.postDelayed(frames, 200L);
    }

    /** An on/off part of the player (noisy-audio receiver, wake and wifi locks). */
    public static final class Switch {
        public boolean enabled;

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The internal player's playback-info listener. */
    public static final class InfoListener {
        public final ExoPlayerImpl n;

        InfoListener(ExoPlayerImpl player) {
            this.n = player;
        }
    }
}
