package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.StreamEndpoints;
import stub.StubServer;

/** The player screen (MediaUtils.renderMainContent) in a ComposeView, on a controller playing the stand-in server's streams. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /** The activity whose view-model factory hands out the screen's view model. */
    public static class Host extends ComponentActivity {
        static Client client;

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> type, CreationExtras extras) {
                    return (T) client;
                }
            };
        }
    }

    private StubServer server;
    private StreamEndpoints streams;
    private CoroutineScope scope;
    private PlaybackController controller;
    private ComposeView view;
    private boolean exited;
    private ChannelItem news, sport, gone;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        streams = StreamEndpoints.register(server);
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        LivePlayerHolder holder = new LivePlayerHolder(RuntimeEnvironment.getApplication(),
                () -> new TrackState(PerformanceMode.Balanced, false, DecoderMode.Auto, FeatureState.Off));
        controller = new PlaybackController(holder, channel -> channel.urlTemplate,
                (channel, utc) -> UriResolver.catchup(channel.urlTemplate, utc, System.currentTimeMillis() / 1000L), scope);
        news = channel("news", 1, 1);
        sport = channel("sport", 2, 0);
        gone = new ChannelItem("gone", null, "Gone", "g", null, server.baseUrl() + "/stream/gone.ts", 0, 3, false);
        List<ChannelItem> channels = Arrays.asList(news, sport, gone);
        Playlist playlist = new Playlist(channels, Arrays.asList(new GroupInfo(3, "g", "G", false)), 0L);
        PlayerViewModel container = ((tv.onyx.player.App) RuntimeEnvironment.getApplication()).getContainer();
        container.guideRepository.getStatusFlow().setValue(new Loaded(playlist, null));
        Host.client = new Client(container.guideRepository, controller, container);
        Host.client.settings.setValue(new PlayerSettings(WindowSize.Compact, SystemBarStyle.Hidden, 3, Arrays.asList(), DisplayMode.Compact, AspectMode.Fit, TimeFormat.H24, 0L));
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((Function2<Object, Object, Object>) (composer, changed) -> {
            MediaUtils.renderMainContent("", () -> Unit.INSTANCE, 0L, false, new SelectionItem("0.22.1", 2201L), () -> Unit.INSTANCE, new ItemMetadata(""), false,
                    () -> exited = true, EmptyModifier.INSTANCE, (ComposerHandle) composer, 0);
            return Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        controller.stop();
        CoroutineScopeKt.cancel(scope, null);
        server.close();
    }

    private ChannelItem channel(String id, int number, int catchupDays) {
        streams.add("/stream/" + id + ".ts");
        return new ChannelItem(id, null, id.toUpperCase(), "g", null, server.baseUrl() + "/stream/" + id + ".ts", catchupDays, number, false);
    }

    private PlayerState state() {
        return (PlayerState) controller.uiStateFlow.getValue();
    }

    private boolean playing(ChannelItem channel, PlaybackState mode) {
        ExoPlayerImpl player = (ExoPlayerImpl) controller.playerFlow.getValue();
        return player != null && player.isPlaying() && !state().pending && channel.equals(state().channel) && state().timeshift.mode == mode;
    }

    private void runUntil(BooleanSupplier condition, long maxMs) throws InterruptedException {
        for (long ms = 0; ms <= maxMs; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("not reached: " + state() + "\n" + view.screenText());
    }

    private void press(int code) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shows(String text) {
        return view.screenText().contains(text);
    }

    @Test
    public void bannerShowsThePlayingChannelChannelKeysStepAndTheBannerHides() throws Exception {
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live) && shows("1  NEWS"), 5000);
        assertTrue(view.screenText(), shows("LIVE"));

        press(KeyEvent.KEYCODE_CHANNEL_UP);
        runUntil(() -> playing(sport, PlaybackState.Live) && shows("2  SPORT"), 5000);
        press(KeyEvent.KEYCODE_CHANNEL_DOWN);
        runUntil(() -> playing(news, PlaybackState.Live) && shows("1  NEWS"), 5000);

        // The banner hides after the settings' 3 s.
        runUntil(() -> !shows("NEWS"), 4000);
    }

    @Test
    public void leftAndRightScrubIntoCatchupAndBackToLiveAndBackAsksToExit() throws Exception {
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live), 5000);

        press(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(view.screenText(), shows("◄ −30 s"));
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        runUntil(() -> playing(news, PlaybackState.Shifted) && shows("CATCH-UP"), 5000);

        // Back closes the menu first; in catch-up the next one asks to exit.
        press(KeyEvent.KEYCODE_BACK);
        assertFalse(view.screenText(), shows("NEWS"));
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(view.screenText(), shows(Strings.get().dialogMessage()));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(view.screenText(), shows(Strings.get().dialogMessage()));
        assertFalse(exited);

        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        runUntil(() -> playing(news, PlaybackState.Live) && shows("LIVE"), 5000);
    }

    @Test
    public void failingStreamShowsTheErrorBannerAndOkRetries() throws Exception {
        controller.loadMedia(gone, true);
        String message = Strings.get().streamError("Gone");
        runUntil(() -> shows(message), 30000);
        assertTrue(view.screenText(), view.screenText().matches("(?s).*>\\s+" + Strings.get().retryLabel() + "\n.*"));

        streams.add("/stream/gone.ts");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> playing(gone, PlaybackState.Live) && !shows(message), 5000);
    }
}
