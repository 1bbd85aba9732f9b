package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final List<Object> calls = new ArrayList<>();
    private ComposeView view;

    private void show(Function2<Object, Object, Object> content) {
        view = new ComposeView(RuntimeEnvironment.getApplication());
        view.setContent(new ComposableLambda(1, true, content));
        shadowOf(getMainLooper()).idle();
    }

    private void press(int code, int times) {
        for (int i = 0; i < times; i++) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            shadowOf(getMainLooper()).idle();
        }
    }

    private Function1 record(String name) {
        return value -> calls.add(name + "=" + value);
    }

    private SettingsCallbacks callbacks(Function0 onRefresh) {
        Function0 none = () -> Unit.INSTANCE;
        return new SettingsCallbacks(record("listStyle"), record("uiMode"), null, null, null, record("pinLock"), null, record("bannerDelay"), null, null, null, null,
                none, none, onRefresh, none, none, none, none, none, () -> calls.add("close"));
    }

    @Test
    public void aboutShowsVersionAndRefreshUpdatesTheTime() {
        MutableState lastUpdate = new MutableState(0L);
        // The refresh stamps the time, as the guide's sync marks its check.
        SettingsCallbacks callbacks = callbacks(() -> {
            lastUpdate.setValue(1_700_000_000_000L);
            return Unit.INSTANCE;
        });
        show((composer, changed) -> {
            SettingsState state = new SettingsState(null, 0L, 0, false, (Long) lastUpdate.getValue(), false, null);
            DrawStyleBase.settingsScreen(state, callbacks, null, true, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        String screen = view.screenText();
        assertTrue(screen, screen.contains(" 0.22.1 \u00b7 BUILD 2201\n") && screen.contains(" Never updated\n"));
        // From the first option (list style "Compact") the ninth focusable is Refresh.
        press(KeyEvent.KEYCODE_DPAD_DOWN, 8);
        assertTrue(view.screenText(), view.screenText().lines().anyMatch(l -> l.startsWith(">") && l.endsWith(" Refresh")));
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        String expected = " Last updated " + TimeParts.leading(1_700_000_000L) + " " + TimeParts.trailing(1_700_000_000L) + "\n";
        assertTrue(view.screenText(), view.screenText().contains(expected));
        press(KeyEvent.KEYCODE_BACK, 1);
        assertEquals("[close]", calls.toString());
    }

    @Test
    public void optionsAndSteppersHandOnTheirValues() {
        show((composer, changed) -> {
            DrawStyleBase.settingsScreen(new SettingsState(null, 0L, 0, false, 0L, false, null), callbacks(null), null, true, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        // Compact, Full (list), Full, Compact (UI mode), -, + (banner delay), Lock.
        press(KeyEvent.KEYCODE_DPAD_DOWN, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        assertEquals("[listStyle=Full, uiMode=Compact, bannerDelay=-1, bannerDelay=1, pinLock=true]", calls.toString());
    }

    @Test
    public void welcomeHandsOnTheChosenModeAndExitDialogCancelsOnBack() {
        show((composer, changed) -> {
            DrawStyleBase.welcomeDialog(record("welcome"), null, (Composer) composer, 0);
            ScreenParts.confirmDialog("Exit", "Close the player?", "Cancel", () -> calls.add("cancel"), "Exit", () -> calls.add("exit"), (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        assertTrue(view.screenText(), view.screenText().contains(" Choose the player screen\n"));
        // The dialog's cancel button took focus last; Full and Compact come first in tree order.
        press(KeyEvent.KEYCODE_DPAD_UP, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        press(KeyEvent.KEYCODE_DPAD_DOWN, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        press(KeyEvent.KEYCODE_BACK, 1);
        assertEquals("[welcome=Compact, exit, cancel]", calls.toString());
    }
}
