/*
 * Robolectric tests of the channel list panels, each drawn alone in a ComposeView. The constructor
 * builds twelve channels in group news, each with a programme on air now; state() wraps them in a
 * ChannelListState at the shared list index, with c1 current and c2 a favourite. show() composes a
 * panel under a root node that holds the given key handler, and press() sends keys through the
 * view and idles. The tests cover the compact pager's remote paging and tuning, the wide layout's
 * preview and marking, and the page arithmetic of pageOf and pageLabel.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * Unix seconds, fixed when the test object is built, so every programme time is relative to
     * one instant.
     */
    private final long now = System.currentTimeMillis() / 1000L;
    private final List<ChannelItem> channels = new ArrayList<>();
    private final Map<String, NowNext> guide = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    /**
     * The focused list index, read by state() and moved by the key handler, so key presses change
     * what the panel shows.
     */
    private final IntState index = new IntState(0);
    private ComposeView view;

    public ChannelListTest() {
        for (int i = 1; i <= 12; i++) {
            // i % 2 * 3 gives 3 for odd channels and 0 for even ones; the wide test's current row,
            // channel 1, gets 3.
            channels.add(new ChannelItem("c" + i, "e" + i, "Channel " + i, "news", null, "http://localhost/" + i, i % 2 * 3, i, false));
            // Each programme started 600 s before now and ends 1200 s after it, so it stays on air
            // for the whole test; no next programme is set.
            guide.put("c" + i, new NowNext(new Programme("e" + i, now - 600, now + 1200, "Show " + i), null));
        }
    }

    /** The channel list state as the player screen builds it, at the list index. */
    private ChannelListState state(int pageSize, Long position, boolean marking) {
        // Reads the index at call time, so each recomposition and each pageOf call sees its latest
        // value.
        return new ChannelListState("Channels", channels, index.getValue(), "c1", Collections.singleton("c2"), guide, guide.get("c1"), position,
                Arrays.asList("All", "News", "Sport"), Collections.emptyList(), WindowSize.Compact, 1, "hint", pageSize, 1, marking);
    }

    private void show(Function1 keys, Function2<Object, Object, Object> panel) {
        view = new ComposeView(RuntimeEnvironment.getApplication());
        view.setContent(new ComposableLambda(1, true, (Function2<Object, Object, Object>) (composer, changed) -> {
            // The root node carries the key callback through a clickable modifier, the panel
            // composes inside it, and the group is closed afterwards.
            UiNode.start((Composer) composer, Modifiers.clickable(ModifierCompanion.INSTANCE, keys));
            panel.invoke(composer, changed);
            ((Composer) composer).endGroup(true);
            return Unit.INSTANCE;
        }));
        shadowOf(getMainLooper()).idle();
    }

    private void press(int code) {
        // Dispatches both the down and the up, then idles the looper, so the recomposition is on
        // screen before the next read.
        view.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(getMainLooper()).idle();
    }

    /** The focused line of the screen, trimmed. */
    private static String focused(String screen) {
        // The focused row is the line that starts with '>'; null means no line is focused.
        for (String line : screen.split("\n")) {
            if (line.startsWith(">")) return line.substring(1).trim();
        }
        return null;
    }

    private static Function1 record(List<String> calls, String name) {
        // Logs each call as its name plus the value, for example 'select 0', so tests can compare
        // the whole call sequence.
        return value -> calls.add(name + " " + value);
    }

    @Test
    public void compactListPagesWithTheRemoteAndTunesTheFocusedRow() {
        PlayerState playing = new PlayerState(channels.get(0), false, null, Collections.emptyList(), null, null, new Timeshift(null, 0L, 15));
        PlayerViewModel container = RemoteKeyHandlerTest.container(channels, playing);
        // tune only logs the channel id and the other player actions do nothing, so tuning is the
        // one effect that reaches calls.
        Client client = new Client(container.guideRepository, container.playbackController, container) {
            @Override public void tune(ChannelItem channel, boolean zap) { calls.add("tune " + channel.id); }
            @Override public boolean isPlayable(ChannelItem channel) { return true; }
            @Override public void seek(long offsetSeconds) { }
            @Override public void playPause() { }
            @Override public void refresh() { }
            @Override public void stepGroup(int direction) { }
            @Override public void toggleVideoInfo() { }
            @Override public void toggleFavourite(ChannelItem item) { }
        };
        StateHolder screen = new StateHolder(Mode.Channels);
        // The handler shares index with the panel and gets a page size of 5 and the compact
        // display mode, which sets how far paging keys move.
        RemoteKeyHandler keys = new RemoteKeyHandler(false, channels, false, false, true, 5, DisplayMode.Compact, client, screen,
                new StateHolder(false), new StateHolder(BannerState.Hidden), new StateHolder(ScrubMode.Scrub), index, new StateHolder(""),
                new StateHolder(false), new StateHolder(false), new StateHolder(false), new StateHolder(Mode.None), new StateHolder(Mode.None),
                new StateHolder(null), new StateHolder(false), new StateHolder(playing), new StateHolder(channels), new LongState(0));
        show(keys, (composer, changed) -> {
            ReaderComposablesKt.drawCompactPanel(state(5, null, false), record(calls, "select"), record(calls, "step"),
                    record(calls, "rows"), ModifierCompanion.INSTANCE, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        String screenText = view.screenText();
        assertTrue(screenText, screenText.contains(" Channels\n"));
        // Focus starts on index 0, which the row shows as its number 1.
        assertEquals("1", focused(screenText));
        // Twelve channels at five a page make three pages, 12 / 5 rounded up.
        assertTrue(screenText, screenText.contains(" Page 1 of 3\n"));
        assertTrue(screenText, screenText.contains(" News\n"));
        assertTrue(screenText, screenText.contains(" Channel 5\n"));
        assertTrue(screenText, screenText.contains(" Show 5\n"));
        // DPAD_DOWN moves to index 1, then CHANNEL_UP pages five rows on to index 6, the seventh
        // channel, on page 2, which lists channels 6 to 10.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals(6, index.getValue());
        screenText = view.screenText();
        assertTrue(screenText, screenText.contains(" Page 2 of 3\n") && screenText.contains(" Show 10\n"));
        assertEquals("7", focused(screenText));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // OK tunes the focused row through the client, so the log holds only the seventh channel.
        assertEquals(Arrays.asList("tune c7"), calls);
    }

    @Test
    public void wideLayoutShowsThePreviewTheDaysProgrammesAndMarksFavourites() {
        // Today's midnight UTC in seconds, so the two programmes run from 06:00 to 07:00 and from
        // 07:00 to 09:00 UTC.
        long day = now - now % 86400L;
        List<Programme> entries = Arrays.asList(new Programme("e1", day + 6 * 3600, day + 7 * 3600, "Morning news"),
                new Programme("e1", day + 7 * 3600, day + 9 * 3600, "Film"));
        show(event -> false, (composer, changed) -> {
            ChannelListState state = state(5, now - 300, true);
            ReaderComposablesKt.drawDetailScreen(state, ChannelRow.of(state, channels.get(0)), new FocusCoordinator(), ChannelRow.of(state, channels.get(0)),
                    entries, "12:00", record(calls, "select"), record(calls, "group"), () -> calls.add("close"),
                    record(calls, "rows"), ModifierCompanion.INSTANCE, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        String screen = view.screenText();
        for (String shown : new String[]{"Edit favourites", "EDIT", "Page 1 of 3", "Sport", "2 / 3", "TIMESHIFT", "Show 1", "CATCH-UP",
                "3 days of catch-up", "Morning news", "Film", "Show 5"}) {
            assertTrue(shown + " in\n" + screen, screen.contains(" " + shown + "\n"));
        }
        // Some line must show a time range written as HH:MM, an en dash, then HH:MM.
        assertTrue(screen, screen.matches("(?s).* \\d\\d:\\d\\d\u2013\\d\\d:\\d\\d\\n.*"));
        // The current row, not a favourite, offers its star in marking mode; OK clicks it.
        assertTrue(screen, screen.contains(">") && screen.contains(" \u2606\n"));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // OK clicks the focused star, which calls select with 0, the list index of the current
        // row.
        assertEquals(Arrays.asList("select 0"), calls);
    }

    @Test
    public void pageWindowEdges() {
        // Index 7 with a window of 5 lands on the second page (7 / 5 = 1), which starts at row 5
        // and holds rows 5 to 9.
        index.setValue(7);
        ChannelListPage page = ReaderComposablesKt.pageOf(state(5, null, false), 5);
        assertEquals(Arrays.asList(1, 3, 5, 5), Arrays.asList(page.index, page.count, page.start, page.rows.size()));
        assertEquals("Page 2 of 3", ReaderComposablesKt.pageLabel(page, 12));
        index.setValue(11);
        page = ReaderComposablesKt.pageOf(state(5, null, false), 5);
        // Index 11 lands on the third page, starting at row 10, where only the last two channels
        // remain.
        assertEquals(Arrays.asList(2, 10, 2), Arrays.asList(page.index, page.start, page.rows.size()));
        // A list not measured yet (a window of 0) shows the current row alone.
        page = ReaderComposablesKt.pageOf(state(0, null, false), 0);
        assertEquals(Collections.singletonList(channels.get(11)), page.rows);
        channels.subList(3, 12).clear();
        // With only three channels there is a single page, and the label gives a channel count
        // instead of a page number.
        assertEquals("3 CHANNELS", ReaderComposablesKt.pageLabel(ReaderComposablesKt.pageOf(state(5, null, false), 5), 3));
        channels.clear();
        // An empty list still reports one page, at index 0, with no rows.
        page = ReaderComposablesKt.pageOf(state(5, null, false), 5);
        assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(page.index, page.count, page.rows.size()));
    }
}
