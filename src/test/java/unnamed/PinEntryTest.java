/*
 * Renders the PIN entry composable in a ComposeView and drives it with key events. The result is
 * read from screenText and from the CompletableDeferred the request carries. show builds a request
 * for a mode with a fresh deferred and sets the content. press sends key down then up for each
 * code and idles the main looper after each, so the screen recomposes before the next key. One
 * test checks verify mode against a stored PIN, the other checks create mode's two entries and its
 * restart on a mismatch.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinEntryTest {
    private ComposeView view;
    private CompletableDeferred<String> done;

    private void show(PinMode mode, String storedPin) {
        // A fresh deferred per show, with no parent job; it completes with the PIN once entry
        // succeeds.
        done = CompletableDeferredKt.CompletableDeferred(null);
        PinRequest request = new PinRequest(mode, null, done);
        view = new ComposeView(RuntimeEnvironment.getApplication());
        // The content lambda calls PinEntry with this test's request and stored PIN.
        view.setContent(new ComposableLambda(1, true, (Function2<Object, Object, Object>) (composer, changed) -> {
            PinEntryKt.PinEntry(request, storedPin, ModifierCompanion.INSTANCE, (Composer) composer, 0);
            return Unit.INSTANCE;
        }));
        shadowOf(getMainLooper()).idle();
    }

    private void press(int... codes) {
        for (int code : codes) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void verifyRejectsWrongPinThenCompletesWithRightOne() {
        show(PinMode.Verify, "1234");
        String screen = view.screenText();
        assertTrue(screen, screen.contains(" Enter your PIN\n"));
        // In screenText a leading ">" marks the focused item, here the key for 1.
        assertTrue(screen, screen.contains(">           1\n"));
        // OK clicks the focused "1"; the remote's digit keys type the rest.
        press(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9);
        // The typed 1999 differs from 1234, so Wrong PIN shows and the deferred stays open.
        assertTrue(view.screenText().contains(" Wrong PIN\n"));
        assertFalse(done.isCompleted());
        press(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4);
        // Entering the right PIN after a wrong one completes the deferred with it.
        assertEquals("1234", done.getCompleted());
    }

    @Test
    public void createAsksTwiceAndStartsAgainOnMismatch() {
        show(PinMode.Create, "");
        // Types 1 then 2.
        press(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2);
        // From "1" the eleventh key in tree order is the delete key.
        for (int i = 0; i < 11; i++) press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The delete key is now focused.
        assertTrue(view.screenText().contains("> " + " ".repeat(10) + "\u232b\n"));
        // OK deletes the 2, leaving 1; then 2, 3 and 4 give 1234 as the first entry.
        press(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4);
        assertTrue(view.screenText().contains(" Enter the new PIN again\n"));
        // The second entry 4321 differs from 1234, so the screen asks for a new PIN from the
        // start.
        press(KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_1);
        String screen = view.screenText();
        assertTrue(screen, screen.contains(" The PINs differ, start again\n") && screen.contains(" Choose a 4-digit PIN\n"));
        press(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4);
        // Two matching entries of 1234 complete the deferred with that PIN.
        press(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4);
        assertEquals("1234", done.getCompleted());
    }
}
