/*
 * Renders the player screen through MediaUtils.renderMainContent inside a ComposeView on a
 * Robolectric activity, using the app container's PlaybackController, DataStore settings and guide
 * repository pointed at a local HTTP server. setUp stores the playlist address, the guide switch,
 * a 3 s banner delay and the compact mode, puts three hand-built channels into the guide status,
 * and creates the screen's view model before the activity asks for it. Tests tune channels, send
 * remote keys through press, and read the screen as text, where the focused line starts with '>'.
 * importPlaylist replaces the three channels with the server's twelve-channel playlist, and the
 * list, guide and favourite tests depend on those names and on the server's guide.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import androidx.activity.ComponentActivity;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.GuideEndpoints;
import stub.StreamEndpoints;
import stub.StubServer;

/** The player screen (MediaUtils.renderMainContent) in a ComposeView, on a controller playing the stand-in server's streams. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /** The activity whose view-model factory hands out the screen's view model. */
    public static class Host extends ComponentActivity {
        /**
         * This is assigned in setUp before the activity is built, because the factory below hands
         * out this one instance.
         */
        static Client client;

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> type, CreationExtras extras) {
                    // The cast is unchecked: whatever view-model class is requested, the same
                    // client comes back.
                    return (T) client;
                }
            };
        }
    }

    private StubServer server;
    private StreamEndpoints streams;
    private PlayerViewModel container;
    private PlaybackController controller;
    private ComposeView view;
    /**
     * Set by the exit callback handed to the screen. The catch-up test checks that confirming the
     * dialog leaves it false.
     */
    private boolean exited;
    private ChannelItem news, sport, gone;

    /** Stores settings in the container's DataStore and waits until they are read back. */
    private void store(Function1<MutablePreferences, Object> change, Predicate<Settings> readBack) throws Exception {
        // runBlocking completes the DataStore edit on the test thread. change applies the edits,
        // and its return value is ignored.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                PreferencesKt.edit(container.dataStore.store, (prefs, next) -> change.invoke(prefs), done));
        // The settings flow picks up the write later, so it is polled up to 100 times 20 ms apart,
        // about 2 s. The assert after the loop turns a timeout into a test failure.
        for (int i = 0; i < 100 && !readBack.test((Settings) container.settings.getValue()); i++) Thread.sleep(20);
        assertTrue(readBack.test((Settings) container.settings.getValue()));
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        streams = StreamEndpoints.register(server);
        GuideEndpoints.register(server);
        // The local server becomes the base URL before the container is fetched.
        new ServerConfig(RuntimeEnvironment.getApplication()).setBaseUrl(server.baseUrl());
        container = ((tv.onyx.player.App) RuntimeEnvironment.getApplication()).getContainer();
        // The playlist's address and the guide switched on, as pairing and the settings store them.
        store(prefs -> {
            prefs.set(PrefKeys.playlistUrl, server.baseUrl() + "/files/playlist.m3u");
            prefs.set(PrefKeys.guideEnabled, true);
            prefs.set(PrefKeys.size, 3);
            prefs.set(PrefKeys.layout, "compact");
            prefs.set(PrefKeys.mode, "Compact");
            return null;
        }, settings -> settings.guideEnabled && settings.hideDelay == 3 && settings.uiMode == WindowSize.Compact);
        controller = container.playbackController;
        // news is channel 1 with one catch-up day, and sport is channel 2 with none.
        news = channel("news", 1, 1);
        sport = channel("sport", 2, 0);
        // gone is number 3, but its path is never registered, so its stream fails until a test
        // adds it.
        gone = new ChannelItem("gone", null, "Gone", "g", null, server.baseUrl() + "/stream/gone.ts", 0, 3, false);
        List<ChannelItem> channels = Arrays.asList(news, sport, gone);
        // A Loaded status goes straight into the repository's flow, so the screen has these three
        // channels without a sync.
        container.guideRepository.getStatusFlow().setValue(new Loaded(new Playlist(channels, Arrays.asList(new GroupInfo(3, "g", "G", false)), 0L), null));
        // Created before the activity so that Host's factory returns this client.
        Host.client = (Client) new ModuleFactory(container, (byte) 6).invoke(null);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((Function2<Object, Object, Object>) (composer, changed) -> {
            // As the main screen hands them in: the about rows' refresh and its last time (ms).
            long checked = (Long) ComposeFlows.collectAsState(container.guideRepository.getLastCheckedView(), (ComposerHandle) composer).getValue();
            // Among the arguments are the refresh that resyncs through the client, the release
            // shown in About as 0.22.1 with build 2201, and the exit callback that sets exited.
            MediaUtils.renderMainContent("", () -> {
                Host.client.refreshPlaylist();
                return Unit.INSTANCE;
            }, checked * 1000L, false, new AppRelease("0.22.1", 2201L), () -> Unit.INSTANCE, new PlaylistAddress(""), false,
                    () -> exited = true, ModifierCompanion.INSTANCE, (ComposerHandle) composer, 0);
            return Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        // The controller stops before the server it streams from closes.
        controller.stop();
        server.close();
    }

    /** Imports the stand-in's playlist as pairing applies it; the full screen set (the welcome's choice) keeps the banner. */
    private List<ChannelItem> importPlaylist() throws Exception {
        // sync reads the playlist from the address stored in setUp, and its channels replace the
        // three seeded ones.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> container.guideRepository.sync(false, ReportLevel.Never, done));
        store(prefs -> {
            prefs.set(PrefKeys.mode, "Full");
            prefs.set(PrefKeys.layout, "full");
            prefs.set(PrefKeys.size, 6);
            return null;
        }, settings -> settings.uiMode == WindowSize.Full);
        List<ChannelItem> channels = ((Loaded) container.guideRepository.getStatus().getValue()).getValue().getChannels();
        assertEquals(12, channels.size());
        // Every test that imports starts with the playlist's first channel playing live.
        controller.loadMedia(channels.get(0), true);
        runUntil(() -> playing(channels.get(0), PlaybackState.Live), 5000);
        return channels;
    }

    /** The programme on Onyx News now: the stand-in guide has four a day, from 00:00 UTC. */
    private static String newsNow() {
        String[] titles = {"Night News", "Morning Briefing", "Midday Report", "Evening News"};
        return titles[(int) (System.currentTimeMillis() / 1000L % 86400L / 21600L)];
    }

    /**
     * Returns the first '>' line with the marker removed and trimmed, or null if no line has
     * focus.
     */
    private static String focused(String screen) {
        for (String line : screen.split("\n")) {
            if (line.startsWith(">")) return line.substring(1).trim();
        }
        return null;
    }

    private ChannelItem channel(String id, int number, int catchupDays) {
        streams.add("/stream/" + id + ".ts");
        // The display name is the upper-cased id, which is why the banner shows "1  NEWS".
        return new ChannelItem(id, null, id.toUpperCase(), "g", null, server.baseUrl() + "/stream/" + id + ".ts", catchupDays, number, false);
    }

    private PlayerState state() {
        return (PlayerState) controller.uiStateFlow.getValue();
    }

    private boolean playing(ChannelItem channel, PlaybackState mode) {
        ExoPlayerImpl player = (ExoPlayerImpl) controller.playerFlow.getValue();
        // Unlike a plain playing check, this also requires the given channel and timeshift mode,
        // so a wait cannot pass on the previous channel.
        return player != null && player.isPlaying() && !state().pending && channel.equals(state().channel) && state().timeshift.mode == mode;
    }

    private void runUntil(BooleanSupplier condition, long maxMs) throws InterruptedException {
        for (long ms = 0; ms <= maxMs; ms += 100) {
            // As in the controller test, each pass advances the looper 100 ms and sleeps 20 ms of
            // real time for the player thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // The failure message includes the rendered screen, so a timeout shows what was on it.
        fail("not reached: " + state() + "\n" + view.screenText());
    }

    private void press(int code) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Idling after key up lets the screen process the key before the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shows(String text) {
        // This is a substring search over the whole screen text, so "NEWS" also matches inside
        // longer lines.
        return view.screenText().contains(text);
    }

    @Test
    public void bannerShowsThePlayingChannelChannelKeysStepAndTheBannerHides() throws Exception {
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live) && shows("1  NEWS"), 5000);
        assertTrue(view.screenText(), shows("LIVE"));

        // Channel up steps from number 1 to number 2.
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        runUntil(() -> playing(sport, PlaybackState.Live) && shows("2  SPORT"), 5000);
        press(KeyEvent.KEYCODE_CHANNEL_DOWN);
        runUntil(() -> playing(news, PlaybackState.Live) && shows("1  NEWS"), 5000);

        // A typed number tunes its channel once the typing pauses.
        press(KeyEvent.KEYCODE_2);
        // The 6 s limit leaves room for the pause after typing before the channel is tuned.
        runUntil(() -> playing(sport, PlaybackState.Live), 6000);

        // The banner hides after the settings' 3 s.
        runUntil(() -> !shows("NEWS"), 4000);
    }

    @Test
    public void audioMenuListsTheTracksAndTheVideoInfo() throws Exception {
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live) && state().videoInfo != null, 5000);
        // The audio track key opens the menu that lists the tracks and the video line.
        press(KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK);
        assertTrue(view.screenText(), shows("uk · AAC") && shows("1920×1080 · H.264 · "));
    }

    @Test
    public void leftAndRightScrubIntoCatchupAndBackToLiveAndBackAsksToExit() throws Exception {
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live), 5000);

        // Up opens the control bar, which offers the 30 s step back.
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(view.screenText(), shows("◄ −30 s"));
        // Left steps 30 s back, which news allows with its one catch-up day, so playback moves
        // into catch-up.
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        runUntil(() -> playing(news, PlaybackState.Shifted) && shows("CATCH-UP"), 5000);

        // Back closes the menu first; in catch-up the next one asks to exit.
        press(KeyEvent.KEYCODE_BACK);
        assertFalse(view.screenText(), shows("NEWS"));
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(view.screenText(), shows(Strings.current().dialogMessage()));
        // Centre chooses the dialog's focused option. The dialog closes and exited stays false.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(view.screenText(), shows(Strings.current().dialogMessage()));
        assertFalse(exited);

        // Right returns to live from catch-up.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        runUntil(() -> playing(news, PlaybackState.Live) && shows("LIVE"), 5000);
    }

    @Test
    public void failingStreamShowsTheErrorBannerAndOkRetries() throws Exception {
        controller.loadMedia(gone, true);
        String message = Strings.current().streamError("Gone");
        // The 30 s limit covers the retries before the error banner appears.
        runUntil(() -> shows(message), 30000);
        // The regex requires the retry label to be the focused line.
        assertTrue(view.screenText(), view.screenText().matches("(?s).*>\\s+" + Strings.current().retryLabel() + "\n.*"));

        // Registering the path now lets the retry triggered by OK succeed.
        streams.add("/stream/gone.ts");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> playing(gone, PlaybackState.Live) && !shows(message), 5000);
    }

    @Test
    public void channelListOpensFromThePlayerPagesAndTunes() throws Exception {
        List<ChannelItem> channels = importPlaylist();
        // Centre on the player opens the channel list.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The list is ready once the current programme from the guide is shown on a line of its
        // own.
        runUntil(() -> shows(" " + newsNow() + "\n"), 10000);
        String screen = view.screenText();
        for (String shown : new String[]{"Channels", "News", "Onyx News", "World Report", "Page 1 of 2", "Edit favourites"}) {
            // Each entry must appear as a whole line after a leading space, not as a fragment of
            // another line.
            assertTrue(shown + " in\n" + screen, screen.contains(" " + shown + "\n"));
        }
        assertEquals("1", focused(screen));
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("2", focused(view.screenText()));
        // In the list, channel up moves to the next page.
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertTrue(view.screenText(), shows(" Page 2 of 2\n"));
        String row = focused(view.screenText());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The focused row shows the channel number, and the playlist is numbered from 1 in order,
        // so number − 1 is its index.
        ChannelItem tuned = channels.get(Integer.parseInt(row) - 1);
        runUntil(() -> playing(tuned, PlaybackState.Live), 5000);
    }

    @Test
    public void rightOnTheListShowsOnlyTheNextGroupsChannels() throws Exception {
        importPlaylist();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> shows(" World Report\n") && shows(" Sport Two\n"), 10000);
        // From all channels to News, then Sport.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The first right filters the list to News, and the second to Sport.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        runUntil(() -> shows(" Sport Two\n") && !shows(" World Report\n") && !shows(" Cinema Classic\n"), 5000);
    }

    @Test
    public void thePreviewCardShowsThePlayingChannelOnAnotherRowAndInAnotherGroup() throws Exception {
        importPlaylist();
        // The card regex requires LIVE, number 1, Onyx News and the current programme on
        // consecutive lines.
        String card = "(?s).* LIVE\n +1\n +Onyx News\n +" + newsNow() + "\n.*";
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> shows(" World Report\n"), 10000);
        // Focus moves off the playing channel's row, but the card still shows that channel.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        runUntil(() -> view.screenText().matches(card), 5000);
        // Sport does not hold Onyx News: the card keeps its number.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        runUntil(() -> shows(" Sport Two\n") && !shows(" World Report\n"), 5000);
        assertTrue(view.screenText(), view.screenText().matches(card));
    }

    @Test
    public void guideShowsTheDayAndDetailsAndPlaysAPastProgrammeInCatchup() throws Exception {
        List<ChannelItem> channels = importPlaylist();
        // The guide key opens the guide for the playing channel, Onyx News.
        press(KeyEvent.KEYCODE_GUIDE);
        runUntil(() -> shows(" Guide · Onyx News\n") && shows("  Evening News\n"), 10000);
        // The day's first programme has begun: its details, and a start in catch-up.
        assertTrue(view.screenText(), focused(view.screenText()).endsWith("  Night News"));
        // Centre opens the details of the focused programme.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> shows(" Headlines through the night.\n"), 5000);
        // The loop presses down until the focused line is the watch-from-start option.
        while (!Strings.current().watchFromStartLabel().equals(focused(view.screenText()))) {
            press(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> playing(channels.get(0), PlaybackState.Shifted), 5000);
        // Integer division floors the current second to 00:00 UTC of today.
        long dayStart = System.currentTimeMillis() / 1000L / 86400L * 86400L;
        // The first programme begins at midnight, so the catch-up start must fall within 600 s of
        // dayStart.
        assertTrue(state().timeshift.toString(), state().timeshift.positionUtc >= dayStart && state().timeshift.positionUtc < dayStart + 600);
    }

    @Test
    public void aFavouriteSetInTheEditorIsStored() throws Exception {
        List<ChannelItem> channels = importPlaylist();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // Green opens the favourites editor with the first channel focused, where ☆ marks a
        // channel that is not a favourite.
        press(KeyEvent.KEYCODE_PROG_GREEN);
        assertEquals("\u2606 Onyx News", focused(view.screenText()));
        // Centre toggles the focused channel to ★.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> shows(" \u2605 Onyx News\n"), 5000);
        // The stored entries become exactly the first channel's id.
        runUntil(() -> Arrays.asList(channels.get(0).id).equals(((Settings) container.settings.getValue()).entries), 2000);
        // Back to the list, then the player: the control bar stars the playing favourite.
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(view.screenText(), shows("Onyx News  \u2605"));
    }

    private void focusOn(String label) {
        // The loop presses down up to 40 times until a focused line ends with the label, and the
        // assert then fails if none was reached.
        for (int i = 0; i < 40 && !view.screenText().lines().anyMatch(l -> l.startsWith(">") && l.trim().endsWith(label)); i++) press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(view.screenText(), view.screenText().lines().anyMatch(l -> l.startsWith(">") && l.trim().endsWith(label)));
    }

    private void type(String digits) {
        // The digit key codes run consecutively from KEYCODE_0, so '4' maps to KEYCODE_0 + 4,
        // which is KEYCODE_4.
        for (char c : digits.toCharArray()) press(KeyEvent.KEYCODE_0 + c - '0');
    }

    @Test
    public void settingsAreStoredAndTheBannerDelayTakesEffect() throws Exception {
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live), 5000);
        press(KeyEvent.KEYCODE_SETTINGS);
        // This chooses the Full layout, which is stored as DisplayMode.Full.
        focusOn("Full");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // Frame-rate matching, then the track option's flag: On.
        focusOn("On");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        focusOn("On");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // "+" raises the banner delay from 3 to 4, which is stored as size 4.
        focusOn("+");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> {
            Settings stored = (Settings) container.settings.getValue();
            // All four choices must be stored, and extraOption must stay off.
            return stored.layout == DisplayMode.Full && stored.size == 4 && stored.matchFrameRate == FeatureState.On && stored.trackOption && !stored.extraOption;
        }, 2000);
        // Manage opens the favourites editor over the settings; back returns to them.
        focusOn("Manage");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(view.screenText(), shows(" " + Strings.current().editLabel() + "\n") && !shows(" Banner delay\n"));
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(view.screenText(), shows(" Banner delay\n"));
        press(KeyEvent.KEYCODE_BACK);
        // Changing channel shows the banner again, now with the new delay.
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        runUntil(() -> playing(sport, PlaybackState.Live) && shows("2  SPORT"), 5000);
        // The banner now stays 4 s instead of 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertTrue(view.screenText(), shows("2  SPORT"));
        runUntil(() -> !shows("SPORT"), 2000);
    }

    @Test
    public void aboutShowsTheVersionAndItsRefreshResyncsThePlaylist() throws Exception {
        // The readBack always accepts, because the address is already stored.
        store(prefs -> {
            prefs.set(PrefKeys.playlistUrl, server.baseUrl() + "/files/playlist.m3u");
            return null;
        }, settings -> true);
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live), 5000);
        press(KeyEvent.KEYCODE_SETTINGS);
        // No sync has run yet, so About shows the release and "Never updated".
        assertTrue(view.screenText(), shows("0.22.1 \u00b7 BUILD 2201") && shows("Never updated"));
        focusOn("Refresh");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The refresh must both change the text and raise the repository's last-checked value
        // above zero.
        runUntil(() -> shows("Last updated ") && container.guideRepository.getLastCheckedView().getValue() > 0L, 10000);
    }

    @Test
    public void remoteFocusReachesTheGroupsAboutAndMenuItems() throws Exception {
        importPlaylist();
        // SETTINGS on the channel list opens the groups screen.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // Settings pressed on the channel list opens the groups screen.
        press(KeyEvent.KEYCODE_SETTINGS);
        // One step down from the first group reaches Sport.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Sport", focused(view.screenText()));
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_BACK);
        // A PIN is set: the about rows' Remove PIN asks for it, then the rows below are reached.
        store(prefs -> {
            prefs.set(PrefKeys.pin, "1234");
            return null;
        }, Settings::isEnabled);
        press(KeyEvent.KEYCODE_SETTINGS);
        focusOn("Remove PIN");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(view.screenText(), shows(Strings.current().pinRemoveHint()));
        type("1234");
        // Entering the right PIN removes it, so isEnabled turns false.
        runUntil(() -> !((Settings) container.settings.getValue()).isEnabled(), 2000);
        // Reset sits below the PIN rows, and focus can now reach it.
        focusOn("Reset");
        press(KeyEvent.KEYCODE_BACK);
        // The context menu's first item, Guide, has focus.
        press(KeyEvent.KEYCODE_MENU);
        // Centre chooses the context menu's focused first item, which opens the guide.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> shows(" Guide · Onyx News\n"), 5000);
    }

    @Test
    public void pinLockCreatesThePinAndALockedChannelAsksForIt() throws Exception {
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live), 5000);
        press(KeyEvent.KEYCODE_SETTINGS);
        focusOn("Lock");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(view.screenText(), shows("Choose a 4-digit PIN"));
        // Eight digits: the new PIN, then the same PIN again to confirm it.
        type("12341234");
        runUntil(() -> "1234".equals(((Settings) container.settings.getValue()).pin) && !shows("Enter the new PIN again"), 2000);
        // The locked channels (the editor's list).
        store(prefs -> {
            prefs.set(PrefKeys.extraSelection, java.util.Collections.singleton("sport"));
            return null;
        }, settings -> settings.lockedIds.contains("sport"));
        // The closed overlay gives the screen its focus back: back closes the settings.
        press(KeyEvent.KEYCODE_BACK);
        // Sport is locked, so stepping to it asks for the PIN instead of tuning.
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertTrue(view.screenText(), shows("Enter your PIN") && shows(Strings.current().pinVerifyHint()));
        type("9999");
        // A wrong PIN keeps the prompt open with an error.
        assertTrue(view.screenText(), shows("Wrong PIN"));
        type("1234");
        runUntil(() -> playing(sport, PlaybackState.Live) && !shows("Enter your PIN"), 5000);
    }

    @Test
    public void welcomeWithTheRemotesOpensOnFirstLaunchAndStoresTheChoice() throws Exception {
        store(prefs -> {
            // Removing the mode makes the screen behave as on first launch.
            prefs.remove(PrefKeys.mode);
            return null;
        }, settings -> settings.mode == null);
        controller.loadMedia(news, true);
        runUntil(() -> playing(news, PlaybackState.Live) && shows("Choose the player screen"), 5000);
        assertTrue(view.screenText(), shows("Full remote") && shows("Basic remote") && shows("PRE-CH"));
        // Centre chooses the focused option, which is stored as WindowSize.Full and closes the
        // welcome.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        runUntil(() -> ((Settings) container.settings.getValue()).mode == WindowSize.Full && !shows("Choose the player screen"), 2000);
    }
}
