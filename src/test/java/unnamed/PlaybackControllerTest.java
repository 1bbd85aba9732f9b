/*
 * Exercises PlaybackController against a local HTTP server that serves registered stream paths and
 * logs every request, with Robolectric holding the main looper paused until a test advances it.
 * Each test gets a fresh server, a main-dispatcher supervisor scope and a controller whose live
 * URL is the channel's template and whose catch-up URL comes from UriResolver.catchup with the
 * current second. Tests tune with loadMedia or startPlayback, inject errors through handleCommand,
 * advance time with runUntil, and then check uiStateFlow, historyFlow, playerFlow and the request
 * log. tearDown stops the controller before it cancels the scope and closes the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StreamEndpoints;
import stub.StubServer;

/** Drives PlaybackController as the container does, with the player stand-in and the stream server. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {
    private StubServer server;
    private StreamEndpoints streams;
    private CoroutineScope scope;
    private PlaybackController controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        streams = StreamEndpoints.register(server);
        // The SupervisorJob keeps one failing child from cancelling the others, and the main
        // dispatcher means the controller's coroutines only run when the test idles the main
        // looper.
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        // The holder calls this lambda for its track settings and gets a new TrackState with the
        // same fixed values each time.
        LivePlayerHolder holder = new LivePlayerHolder(RuntimeEnvironment.getApplication(),
                () -> new TrackState(PerformanceMode.Balanced, false, DecoderMode.Auto, FeatureState.Off));
        // Live playback uses the channel's urlTemplate unchanged. Catch-up passes the requested
        // UTC second and the current second, and the seek test finds these as utc=…&lutc= in the
        // request path.
        controller = new PlaybackController(holder, channel -> channel.urlTemplate,
                (channel, utc) -> UriResolver.catchup(channel.urlTemplate, utc, System.currentTimeMillis() / 1000L), scope);
    }

    @After
    public void tearDown() {
        // The controller is stopped while its scope is still active, and the server is closed
        // last.
        controller.stop();
        CoroutineScopeKt.cancel(scope, null);
        server.close();
    }

    /**
     * Registering the path makes the server answer it. The display name is the upper-cased id, and
     * catchupDays is the window that the seek test clamps against.
     */
    private ChannelItem channel(String id, int catchupDays) {
        streams.add("/stream/" + id + ".ts");
        return new ChannelItem(id, null, id.toUpperCase(), "", null, server.baseUrl() + "/stream/" + id + ".ts", catchupDays, 0, false);
    }

    private PlayerState state() {
        return (PlayerState) controller.uiStateFlow.getValue();
    }

    /**
     * All three conditions must hold: while the UI state is pending, for example during a load or
     * a retry, this stays false even if the player reports that it is playing.
     */
    private boolean playing() {
        ExoPlayerImpl player = (ExoPlayerImpl) controller.playerFlow.getValue();
        return player != null && player.isPlaying() && !state().pending;
    }

    /** Runs the main looper in steps of 100 ms (the player loads on its own thread) until the condition holds. */
    private void runUntil(BooleanSupplier condition, long maxMs) throws InterruptedException {
        // Each pass moves the looper clock 100 ms and runs what falls due, and the 20 ms real
        // sleep gives the player's loading thread time to work. A maxMs of 5000 allows 51 checks
        // before fail.
        for (long ms = 0; ms <= maxMs; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("not reached: " + state());
    }

    private long requests(String path) {
        // This is a prefix match, so a request with a query such as ?utc=… still counts for the
        // bare stream path.
        return streams.requests.stream().filter(r -> r.startsWith(path)).count();
    }

    @Test
    public void tunedChannelPlaysWithTracksAndMeasuredFrameRate() throws Exception {
        ChannelItem news = channel("news", 1);
        controller.loadMedia(news, true);
        // The frame rate is measured during playback, so the wait lasts until it rises above zero
        // and not just until playing starts.
        runUntil(() -> playing() && state().videoInfo != null && state().videoInfo.frameRate > 0, 5000);

        PlayerState state = state();
        assertEquals(news, state.channel);
        assertEquals(PlaybackState.Live, state.timeshift.mode);
        assertNull(state.error);
        assertEquals(1920, state.videoInfo.width);
        assertEquals(25.0F, state.videoInfo.frameRate, 0.01F);
        assertEquals("uk · AAC", ((AudioOption) state.tracks.get(0)).label);
        // After one tune, history holds only that channel.
        assertEquals(List.of(news), controller.historyFlow.getValue());
        assertTrue(requests("/stream/news.ts") >= 1);
    }

    @Test
    public void channelStepsStartOnlyTheLastAndKeepTenRecents() throws Exception {
        // Thirteen channels are enough to push entries out of the ten-entry history.
        ChannelItem[] channels = new ChannelItem[13];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = channel("ch" + i, 0);
        }
        // Quick steps up: only the channel stepped to last is started.
        controller.loadMedia(channels[0], false);
        // The main looper does not run between these three calls, so the controller dispatches
        // nothing before ch2 supersedes the earlier channels. The asserts below expect zero
        // requests for ch0 and ch1.
        controller.loadMedia(channels[1], false);
        controller.loadMedia(channels[2], false);
        runUntil(this::playing, 5000);
        assertEquals(channels[2], state().channel);
        assertEquals(0, requests("/stream/ch0.ts") + requests("/stream/ch1.ts"));
        assertEquals(List.of(channels[2]), controller.historyFlow.getValue());

        // Idling after each load lets every channel from ch3 to ch12 take effect in turn. History
        // then reads ch12 down to ch3, ten entries, and ch2 has dropped off.
        for (int i = 3; i < channels.length; i++) {
            controller.loadMedia(channels[i], true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A step back down moves the channel to the front without a second entry.
        controller.loadMedia(channels[11], true);
        runUntil(this::playing, 10000);
        // Worked through: the list ch12…ch3 becomes ch11, ch12, ch10, ch9, …, ch3 once ch11 moves
        // to the front, so the size stays at ten.
        List history = (List) controller.historyFlow.getValue();
        assertEquals(10, history.size());
        assertEquals(Arrays.asList(channels[11], channels[12], channels[10], channels[9]), history.subList(0, 4));
        assertFalse(history.contains(channels[2]));
    }

    @Test
    public void failingStreamIsRetriedFiveTimesThenShowsTheError() throws Exception {
        // Built directly rather than through channel(), so its path is never registered and every
        // request for it fails.
        ChannelItem gone = new ChannelItem("gone", null, "Gone", "", null, server.baseUrl() + "/stream/gone.ts", 0, 0, false);
        controller.loadMedia(gone, true);
        // The first wait sees the retry counter while the state is still pending. The 30 s second
        // wait covers all the retry delays before the error appears.
        runUntil(() -> state().retries != null, 5000);
        assertTrue(state().pending);
        runUntil(() -> state().error != null, 30000);

        PlayerState state = state();
        assertFalse(state.pending);
        assertNull(state.retries);
        assertEquals("Gone", ((ErrorWrapper) state.error).contentId);
        assertEquals(2, ((ErrorWrapper) state.error).kind);
        // Six requests are the first attempt plus five retries.
        assertEquals(6, requests("/stream/gone.ts"));
    }

    @Test
    public void behindLiveWindowWhileLoadingResumesAndEndsTheLoading() throws Exception {
        ChannelItem news = channel("news", 0);
        controller.loadMedia(news, true);
        // A single idle dispatches the load, and BehindLiveWindow then arrives while loading is
        // still under way. playing() only becomes true once pending clears.
        shadowOf(Looper.getMainLooper()).idle();
        controller.handleCommand(PlaybackErrorKind.BehindLiveWindow);
        runUntil(this::playing, 5000);
    }

    @Test
    public void seekBackIsClampedToCatchupDaysPausesAndReturnsToLive() throws Exception {
        ChannelItem news = channel("news", 1);
        controller.loadMedia(news, true);
        runUntil(this::playing, 5000);

        long now = System.currentTimeMillis() / 1000L;
        // The request is three days back on a channel that allows one catch-up day.
        controller.startPlayback(news, now - 3 * 86400L);
        runUntil(this::playing, 5000);
        Timeshift shifted = state().timeshift;
        assertEquals(PlaybackState.Shifted, shifted.mode);
        // The position is clamped into the window: now − 3·86400 becomes now − 86400 + 300, which
        // is 300 s inside the one-day limit. The 2 s delta allows for the clock moving.
        assertEquals(now - 86400L + 300L, shifted.positionUtc, 2.0);
        // Exactly one request carries this utc value, so the catch-up URL was fetched once.
        assertEquals(1, requests("/stream/news.ts?utc=" + shifted.positionUtc + "&lutc="));

        // Pause (the activity stops), then resume where it was paused.
        controller.release();
        // release turns Shifted into Paused and keeps the position.
        Timeshift paused = state().timeshift;
        assertEquals(PlaybackState.Paused, paused.mode);
        assertEquals(shifted.positionUtc, paused.positionUtc, 2.0);
        assertFalse(((ExoPlayerImpl) controller.playerFlow.getValue()).isPlaying());
        // While paused, player errors start no retry.
        controller.handleCommand(PlaybackErrorKind.Io);
        assertNull(state().retries);
        // restore resumes in Shifted mode at the paused position.
        controller.restore();
        runUntil(this::playing, 5000);
        assertEquals(PlaybackState.Shifted, state().timeshift.mode);
        assertEquals(paused.positionUtc, state().timeshift.positionUtc, 2.0);

        // A null UTC goes back to live and clears the position.
        controller.startPlayback(news, null);
        runUntil(this::playing, 5000);
        assertEquals(PlaybackState.Live, state().timeshift.mode);
        assertNull(state().timeshift.positionUtc);
    }

    @Test
    public void frozenPositionMakesTheWatchdogRestartTheStream() throws Exception {
        ChannelItem news = channel("news", 0);
        controller.loadMedia(news, true);
        runUntil(this::playing, 5000);
        // prepareCount is 1 after the first tune, and the watchdog's restart shows up as its
        // second prepare.
        PlaybackTracker session = controller.session;
        assertEquals(1, session.prepareCount);

        // The stream stops answering: the player stalls with its position frozen, and no error.
        streams.setDown("/stream/news.ts", true);
        // The player stops playing because the stream stops answering.
        runUntil(() -> !((ExoPlayerImpl) controller.playerFlow.getValue()).isPlaying(), 5000);
        // The stall does not surface as an error, so only the watchdog can recover it.
        assertNull(state().error);
        runUntil(() -> session.prepareCount == 2, 10000);
        // The restart leaves the UI pending until the stream answers again.
        assertTrue(state().pending);

        streams.setDown("/stream/news.ts", false);
        // Once the path answers again, playback resumes on the same channel.
        runUntil(this::playing, 10000);
        assertEquals(news, state().channel);
    }
}
