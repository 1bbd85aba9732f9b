// Stand-in for Media3's ExoPlayerImplInternal: the player's own thread, which loads the media.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the media item by opening its URL over HTTP: a refused or failed request is a player
 * error (an I/O error code), a body means the media is ready. While prepared, the item is asked
 * for again every two seconds, as a live stream is; a failed reload stalls playback until one
 * succeeds. Messages: 3 seek, 7 release, 17 set the media, 20 remove it.
 */
public final class PlayerEngine extends PlayerImpl implements Handler.Callback {
    public static final FormatInfo VIDEO_FORMAT = new FormatInfo(null, null, null, "video/avc", 1920, 1080, -1.0F, -1, 0, new ArrayList(), null, "0:video");
    static final long RELOAD_MS = 2000L;
    private static final int MSG_PREPARE = 100;
    private static final int MSG_LOAD = 101;
    private static final int MSG_STOP = 102;
    private final ExoPlayerImpl player;
    private final Handler appHandler;
    private boolean prepared;
    private SourceHandle source;
    private Object uid;
    private final Runnable reload = this::reload;

    public PlayerEngine(ExoPlayerImpl player) {
        this(player, startThread());
    }

    private PlayerEngine(ExoPlayerImpl player, HandlerThread thread) {
        super(thread.getLooper(), new HandlerWrapper(null));
        this.player = player;
        this.appHandler = new Handler(player.looper);
        this.handler.handler = new Handler(thread.getLooper(), this);
    }

    private static HandlerThread startThread() {
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        return thread;
    }

    /**
     * Media3's resolveSubsequentPeriod: the window of the first period after the old one that the
     * new timeline still has, or -1.
     */
    public static int resolveSubsequentWindow(Window window, Period period, int repeatMode, boolean shuffle, Object oldPeriodUid, Timeline oldTimeline, Timeline newTimeline) {
        int index = oldTimeline.getIndexOfPeriod(oldPeriodUid);
        int newIndex = -1;
        for (int n = 0; n < oldTimeline.getPeriodCount() && newIndex == -1; n++) {
            index = oldTimeline.nextPeriodIndex(index, period, window, repeatMode, shuffle);
            if (index == -1) {
                break;
            }
            newIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(index));
        }
        return newIndex == -1 ? -1 : newTimeline.getPeriod(newIndex, period, false).windowIndex;
    }

    static TrackGroupArray tracks() {
        FormatInfo audio = new FormatInfo(null, "uk", null, "audio/mp4a-latm", -1, -1, -1.0F, -1, 0, new ArrayList(), null, "1:audio");
        List groups = new ArrayList();
        groups.add(new TrackEntry(new TrackGroup("0:video", 2, VIDEO_FORMAT), true));
        groups.add(new TrackEntry(new TrackGroup("1:audio", 1, audio), true));
        return new TrackGroupArray(groups);
    }

    final void prepare() {
        handler.handler.sendEmptyMessage(MSG_PREPARE);
    }

    final void stopPlayback() {
        appHandler.removeCallbacks(reload);
        handler.handler.sendEmptyMessage(MSG_STOP);
    }

    private void reload() {
        if (player.playbackInfo.playbackState != 1 && !player.released) {
            handler.handler.sendEmptyMessage(MSG_LOAD);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Only the first holder of the list is kept and loaded, where Media3 keeps the whole
            // playlist.
            case 17: {
                List holders = ((SourceListUpdate) msg.obj).holders;
                LoadChannelTask holder = holders.isEmpty() ? null : (LoadChannelTask) holders.get(0);
                source = holder == null ? null : holder.source;
                uid = holder == null ? null : holder.uid;
                if (prepared) {
                    load(true);
                }
                return true;
            }
            case 3:
                // A seek only loads the current item again when prepared; the seek target in the
                // message is never read, unlike ExoPlayerImplInternal, which moves playback there.
                if (prepared) {
                    load(true);
                }
                return true;
            case 20:
                source = null;
                uid = null;
                return true;
            case MSG_PREPARE:
                prepared = true;
                load(true);
                return true;
            case MSG_LOAD:
                if (prepared) {
                    load(false);
                }
                return true;
            case MSG_STOP:
                prepared = false;
                return true;
            case 7:
                prepared = false;
                ((BlockingCondition) msg.obj).open();
                looper.quitSafely();
                return true;
            // Any other message does nothing here, where ExoPlayerImplInternal acts on many more.
            default:
                return false;
        }
    }

    /**
     * The HTTP request runs on the playback thread and blocks it, so queued seeks, stops and
     * releases wait until it ends; Media3 loads on separate loader threads instead.
     */
    private void load(boolean first) {
        SourceHandle target = source;
        Object loadedUid = uid;
        if (target == null) {
            return;
        }
        Metadata error = null;
        try {
            HttpURLConnection connection = target.http.open(target.url);
            try {
                int status = connection.getResponseCode();
                if (status >= 400) {
                    error = new Metadata(2004, 0, "HTTP " + status + " for " + target.url);
                } else {
                    try (InputStream in = connection.getInputStream()) {
                        if (in.read(new byte[188]) < 0) {
                            error = new Metadata(2008, 0, "empty stream " + target.url);
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            error = new Metadata(2001, 0, e.toString());
        }
        Metadata result = error;
        appHandler.post(() -> {
            // Results of an earlier item, or after a stop or release, are dropped.
            if (player.released || player.playbackInfo.playbackState == 1 || player.sourceSnapshots.isEmpty() || ((SourceSnapshot) player.sourceSnapshots.get(0)).uid != loadedUid) {
                return;
            }
            player.onLoaded(result, first);
            appHandler.removeCallbacks(reload);
            if (player.playbackInfo.playbackState != 1) {
                appHandler.postAtTime(reload, SystemClock.uptimeMillis() + RELOAD_MS);
            }
        });
    }
}
