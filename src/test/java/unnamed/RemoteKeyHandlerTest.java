/*
 * Tests RemoteKeyHandler, which turns remote KeyEvents into changes of shared state holders and
 * calls on a Client, and reports whether it consumed each key. The fixture plays b out of channels
 * a, b and c. Its anonymous Client overrides only append labels to calls, and the labels differ
 * from the methods: playPause logs "back", stepGroup "scrub", toggleVideoInfo "overlay" and
 * toggleFavourite "select". use() builds a fresh handler for one set of flags and a display mode
 * over the same holders and client, so state carries across calls in a test. A false result means
 * the key is left to the system or to an open dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteKeyHandlerTest {
    /**
     * Ids a, b and c sit at list indexes 0, 1 and 2, which the wrapping and paging traces below
     * rely on.
     */
    private final ChannelItem a = channel("a"), b = channel("b"), c = channel("c");
    private final List<ChannelItem> channels = Arrays.asList(a, b, c);
    private final List<String> calls = new ArrayList<>();
    private final List<String> unplayable = new ArrayList<>();
    /**
     * Java runs field initializers in text order, so the channels and b must exist before this
     * line and the client after it.
     */
    private final PlayerViewModel container = container(channels, playing(b, null));
    private final Client client = new Client(container.guideRepository, container.playbackController, container) {
        @Override public void tune(ChannelItem channel, boolean zap) { calls.add("tune " + channel.id + " " + zap); }
        @Override public boolean isPlayable(ChannelItem channel) { return !unplayable.contains(channel.id); }
        @Override public void seek(long offsetSeconds) { calls.add("seek " + offsetSeconds); }
        @Override public void playPause() { calls.add("back"); }
        @Override public void refresh() { calls.add("refresh"); }
        @Override public void stepGroup(int direction) { calls.add("scrub " + direction); }
        @Override public void toggleVideoInfo() { calls.add("overlay"); }
        @Override public void toggleFavourite(ChannelItem item) { calls.add("select " + item.id); }
    };
    /**
     * Start values are the idle state: no screen, the banner showing, scrubbing by seek and an
     * empty query. Playback holds its own PlayerState for b, apart from the container's.
     */
    private final StateHolder screen = new StateHolder(Mode.None), banner = new StateHolder(BannerState.Banner),
            scrub = new StateHolder(ScrubMode.Scrub), query = new StateHolder(""), selectDown = new StateHolder(false),
            longPressed = new StateHolder(false), editing = new StateHolder(false),
            contextParent = new StateHolder(Mode.None), editorParent = new StateHolder(Mode.None),
            pending = new StateHolder(null), dialog = new StateHolder(false),
            playback = new StateHolder(playing(b, null));
    private final IntState index = new IntState(0);
    private final LongState bannerTime = new LongState(0);
    private RemoteKeyHandler handler;

    /** The app's container with the channels loaded and playing as the playback state. */
    static PlayerViewModel container(List<ChannelItem> channels, PlayerState playing) {
        // The cast only succeeds when Robolectric's application is tv.onyx.player.App.
        PlayerViewModel container = ((tv.onyx.player.App) RuntimeEnvironment.getApplication()).getContainer();
        // Gives the guide repository the same three channels the handler gets, as a loaded
        // playlist with no groups.
        container.guideRepository.getStatusFlow().setValue(new Loaded(new Playlist(channels, java.util.Collections.emptyList(), 0L), null));
        container.playbackController.uiState.updateState(null, playing);
        return container;
    }

    private static PlayerState playing(ChannelItem channel, PlaybackError error) {
        return new PlayerState(channel, false, null, java.util.Collections.emptyList(), null, error, new Timeshift(null, 0L, 15));
    }

    private static ChannelItem channel(String id) {
        return new ChannelItem(id, null, id, "g", null, "http://localhost/" + id, 1, 1, false);
    }

    /**
     * The StateHolder(false) and StateHolder(channels) arguments are new on each call, while every
     * other holder and the client persist across calls within one test.
     */
    private void use(boolean notLive, boolean paused, boolean canSeek, DisplayMode style) {
        handler = new RemoteKeyHandler(false, channels, notLive, paused, canSeek, 2, style, client, screen,
                new StateHolder(false), banner, scrub, index, query, selectDown, longPressed, editing, contextParent,
                editorParent, pending, dialog, playback, new StateHolder(channels), bannerTime);
    }

    private Object down(int code, int repeat) {
        // The repeat count marks a held key: 0 is the first down and higher values are
        // auto-repeats, which the long-press and held-scrub tests use.
        return handler.invoke(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat));
    }

    private Object up(int code) {
        return handler.invoke(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Key down then up; returns what the down reported. */
    private Object press(int code) {
        Object handled = down(code, 0);
        up(code);
        return handled;
    }

    @Test
    public void channelUpAndDownTuneAlongTheListAndWrap() {
        use(false, false, true, DisplayMode.Compact);
        assertEquals(true, press(KeyEvent.KEYCODE_CHANNEL_UP));
        // The handler records the tuned target in client.pendingChannel.
        assertSame(c, client.pendingChannel);
        assertTrue(bannerTime.getValue() > 0);
        // Steps start from the last tuned channel, not the playback holder that still shows b:
        // b(1)→c(2), then c(2)→a(0) by wrapping up, then a(0)→c(2) by wrapping down.
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        press(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals(Arrays.asList("tune c true", "tune a true", "tune c true"), calls);
    }

    @Test
    public void channelStepWaitsForAPendingRequestAndRemembersOnlyPlayableChannels() {
        use(false, false, true, DisplayMode.Compact);
        // While a request is pending, the step is dropped with no tune call.
        client.pendingRequest.set("request");
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals(Arrays.asList(), calls);
        client.pendingRequest.set(null);
        unplayable.add("c");
        // c is still tuned but, being unplayable, is not kept as pendingChannel.
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals(Arrays.asList("tune c true"), calls);
        assertNull(client.pendingChannel);
    }

    @Test
    public void backHidesTheMenuThenLeavesTheBarePlayerToTheSystem() {
        use(false, false, true, DisplayMode.Compact);
        banner.setValue(BannerState.Menu);
        assertEquals(true, press(KeyEvent.KEYCODE_BACK));
        assertSame(BannerState.Hidden, banner.getValue());
        // With the banner hidden and live playback, back is not consumed and no exit dialog opens,
        // so the system handles it.
        assertEquals(false, press(KeyEvent.KEYCODE_BACK));
        assertEquals(false, dialog.getValue());
    }

    @Test
    public void backInCatchupAsksToExitAndTheDialogTakesOnlyItsKeys() {
        use(true, false, true, DisplayMode.Compact);
        // In catchup, back opens the exit dialog instead. While it shows, D-pad keys go unconsumed
        // to its buttons, and channel keys are swallowed without tuning.
        assertEquals(true, press(KeyEvent.KEYCODE_BACK));
        assertEquals(true, dialog.getValue());
        assertEquals(false, press(KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(false, press(KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(true, press(KeyEvent.KEYCODE_CHANNEL_UP));
        assertEquals(Arrays.asList(), calls);
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(false, dialog.getValue());
    }

    @Test
    public void backDropsAPendingTargetAndItsRequest() {
        use(false, false, true, DisplayMode.Compact);
        pending.setValue("prompt");
        client.pendingRequest.set("request");
        // A pending prompt leaves D-pad down unconsumed; back then clears both the prompt and the
        // client's request.
        assertEquals(false, press(KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(true, press(KeyEvent.KEYCODE_BACK));
        assertNull(pending.getValue());
        assertNull(client.pendingRequest.getValue());
    }

    @Test
    public void screenKeysOpenScreensAndBackReturnsToTheirParents() {
        use(false, false, true, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_GUIDE);
        assertSame(Mode.Guide, screen.getValue());
        // Back leaves the guide open and unconsumed; the next GUIDE press is what toggles it to
        // None.
        assertEquals(false, press(KeyEvent.KEYCODE_BACK));
        press(KeyEvent.KEYCODE_GUIDE);
        assertSame(Mode.None, screen.getValue());
        press(KeyEvent.KEYCODE_SETTINGS);
        assertSame(Mode.Settings, screen.getValue());
        press(KeyEvent.KEYCODE_BACK);
        screen.setValue(Mode.Channels);
        // From the channel list, MENU (context), SETTINGS (groups) and PROG_GREEN (editor) each
        // open a screen whose back returns to the list.
        press(KeyEvent.KEYCODE_MENU);
        assertSame(Mode.Context, screen.getValue());
        press(KeyEvent.KEYCODE_BACK);
        assertSame(Mode.Channels, screen.getValue());
        press(KeyEvent.KEYCODE_SETTINGS);
        assertSame(Mode.Groups, screen.getValue());
        press(KeyEvent.KEYCODE_BACK);
        assertSame(Mode.Channels, screen.getValue());
        press(KeyEvent.KEYCODE_PROG_GREEN);
        assertSame(Mode.Editor, screen.getValue());
        press(KeyEvent.KEYCODE_BACK);
        assertSame(Mode.Channels, screen.getValue());
        // Back from the list itself returns to the bare player.
        press(KeyEvent.KEYCODE_BACK);
        assertSame(Mode.None, screen.getValue());
    }

    @Test
    public void upShowsTheMenuThenLeftAndRightScrubUntilDownHandsThemToTheButtons() {
        use(false, false, true, DisplayMode.Compact);
        // Up on the bare player shows the menu; in Scrub mode, left and right then seek 30 s each
        // way.
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertSame(BannerState.Menu, banner.getValue());
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertSame(ScrubMode.Buttons, scrub.getValue());
        // Once down has switched to Buttons, left is unconsumed and no longer seeks.
        assertEquals(false, press(KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(Arrays.asList("seek -30", "seek 30"), calls);
    }

    @Test
    public void heldScrubKeyGrowsItsStep() {
        use(false, false, true, DisplayMode.Compact);
        banner.setValue(BannerState.Menu);
        down(KeyEvent.KEYCODE_DPAD_LEFT, 0);
        // Repeat counts 0, 10 and 20 give backward seeks of 30, 60 and 120 s.
        down(KeyEvent.KEYCODE_DPAD_LEFT, 10);
        down(KeyEvent.KEYCODE_DPAD_LEFT, 20);
        assertEquals(Arrays.asList("seek -30", "seek -60", "seek -120"), calls);
    }

    @Test
    public void leftOnTheBarePlayerZapsWhenLiveAndSeeksInCatchup() {
        use(false, false, true, DisplayMode.Compact);
        // Live, left zaps from b to a. In catchup with seeking, left seeks -30. In catchup without
        // seeking, right zaps from the remembered a to b, because the client outlives each use()
        // call.
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        use(true, false, true, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        use(true, false, false, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Arrays.asList("tune a true", "seek -30", "tune b true"), calls);
    }

    @Test
    public void longPressOfSelectOpensTheContextMenuOnce() {
        use(false, false, true, DisplayMode.Compact);
        // The first down is consumed and only marks select as held. Repeat 1 counts as a long
        // press and opens the context menu once, and the up resets both flags without any client
        // call.
        assertEquals(true, down(KeyEvent.KEYCODE_DPAD_CENTER, 0));
        assertEquals(true, selectDown.getValue());
        down(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        assertSame(Mode.Context, screen.getValue());
        assertEquals(true, longPressed.getValue());
        assertEquals(true, down(KeyEvent.KEYCODE_DPAD_CENTER, 2));
        assertEquals(true, up(KeyEvent.KEYCODE_DPAD_CENTER));
        assertSame(Mode.Context, screen.getValue());
        assertEquals(false, selectDown.getValue());
        assertEquals(false, longPressed.getValue());
        assertEquals(Arrays.asList(), calls);
    }

    @Test
    public void shortSelectOpensTheListLiveAndPausesInCatchup() {
        use(false, false, true, DisplayMode.Compact);
        // A short select opens the channel list when live, but in catchup it toggles playback
        // (logged as back) and leaves the screen closed.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertSame(Mode.Channels, screen.getValue());
        screen.setValue(Mode.None);
        use(true, false, true, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertSame(Mode.None, screen.getValue());
        assertEquals(Arrays.asList("back"), calls);
    }

    @Test
    public void selectOnAListRowTunesItOrClosesOrEditsIt() {
        use(false, false, true, DisplayMode.Full);
        screen.setValue(Mode.Channels);
        index.setValue(2);
        // In Full mode, selecting the row at index 2 tunes c without zap and keeps the list open;
        // in Compact it tunes and closes.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertSame(Mode.Channels, screen.getValue());
        use(false, false, true, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertSame(Mode.None, screen.getValue());
        screen.setValue(Mode.Channels);
        index.setValue(1);
        // Row 1 is b, the playing channel, so select only closes the list.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertSame(Mode.None, screen.getValue());
        screen.setValue(Mode.Channels);
        // After PROG_YELLOW, select toggles the row's favourite instead of tuning.
        press(KeyEvent.KEYCODE_PROG_YELLOW);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(Arrays.asList("tune c false", "tune c false", "select b"), calls);
    }

    @Test
    public void listKeysMoveWrapAndPage() {
        use(false, false, true, DisplayMode.Compact);
        screen.setValue(Mode.Channels);
        // Up and down move one row and wrap: 0→1, 1→0, 0→2.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, index.getValue());
        press(KeyEvent.KEYCODE_DPAD_UP);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(2, index.getValue());
        // Channel keys page and stop at the ends instead of wrapping: 2→0, 0 stays 0, 0→2, 2 stays
        // 2.
        press(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals(0, index.getValue());
        press(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals(0, index.getValue());
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals(2, index.getValue());
        // Right in the list steps the group forward, logged as scrub 1.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Arrays.asList("scrub 1"), calls);
    }

    @Test
    public void digitsTypeUpToFourCharacters() {
        use(false, false, true, DisplayMode.Compact);
        // Digits 1 to 5 are all consumed, but the query keeps only the first four.
        for (int code = KeyEvent.KEYCODE_1; code <= KeyEvent.KEYCODE_5; code++) {
            assertEquals(true, press(code));
        }
        assertEquals("1234", query.getValue());
    }

    @Test
    public void infoCyclesTheBanner() {
        use(false, false, true, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_INFO);
        assertSame(BannerState.Menu, banner.getValue());
        // INFO cycles Banner→Menu→Hidden→Banner, and the return to Banner stamps a newer banner
        // time.
        press(KeyEvent.KEYCODE_INFO);
        assertSame(BannerState.Hidden, banner.getValue());
        long stamped = bannerTime.getValue();
        press(KeyEvent.KEYCODE_INFO);
        assertSame(BannerState.Banner, banner.getValue());
        assertTrue(bannerTime.getValue() > stamped);
    }

    @Test
    public void playAndPauseKeysTogglePlaybackOnlyWhenTheyChangeIt() {
        // A key matching the current state does nothing. When paused, PAUSE is ignored and PLAY
        // toggles; when playing, PLAY is ignored and PLAY_PAUSE toggles, and the banner ends as
        // Menu.
        use(false, true, true, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        use(false, false, true, DisplayMode.Compact);
        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertSame(BannerState.Menu, banner.getValue());
        assertEquals(Arrays.asList("back", "back"), calls);
    }

    @Test
    public void anErrorPopupLeavesSelectToItsRetryButton() {
        use(false, false, true, DisplayMode.Compact);
        // With a playback error shown, select is unconsumed and not marked held, so it goes to the
        // popup; channel keys still tune.
        playback.setValue(playing(b, new ErrorWrapper("b", (byte) 2)));
        assertEquals(false, press(KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(false, selectDown.getValue());
        assertEquals(true, press(KeyEvent.KEYCODE_CHANNEL_UP));
        assertEquals(Arrays.asList("tune c true"), calls);
    }
}
