/*
 * Robolectric tests that drive MainActivity with remote key events and read the rendered screen
 * text. One walks from home to the menu, into pairing and back, checking that the container's
 * playerVisible cell follows the current route. The other points the gate at a stub server, waits
 * for the refused state, and checks that an offered release still shows no card. screen() idles
 * the main looper before every read, so each assertion sees the latest composition.
 */
package tv.onyx.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.GateEndpoints;
import stub.StubServer;
import tv.onyx.gate.data.ChangelogDto;
import unnamed.ComposeView;
import unnamed.GateConfig;
import unnamed.GateRefused;
import unnamed.ReleaseInfo;
import unnamed.StateCell;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    private String screen() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).screenText();
    }

    private void key(int code) {
        // Sends a whole press, a down then an up, so a handler reacting to either phase sees a
        // complete key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void backOpensTheMenuWhosePairingEntryOpensPairingAndBackReturnsHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets two seconds of looper time pass so delayed start-up work has run before the home
        // screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Home is the player screen; its exit opens the menu.
        assertTrue(screen(), screen().contains("No channel"));
        key(KeyEvent.KEYCODE_BACK);
        // The leading '>' marks the focused line, so the pairing entry must hold focus when the
        // menu opens; DPAD_CENTER then selects it.
        assertTrue(screen(), screen().contains(">   Set up from phone\n"));
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        String pairing = screen();
        assertTrue(pairing, pairing.contains("BACK home"));
        assertFalse(pairing.contains("No channel"));
        // The player counts as visible only while the home route is the current one.
        StateCell playerVisible = ((App) activity.getApplication()).getContainer().playerVisible;
        assertEquals(Boolean.FALSE, playerVisible.getValue());
        key(KeyEvent.KEYCODE_BACK);
        String home = screen();
        assertEquals(Boolean.TRUE, playerVisible.getValue());
        assertTrue(home, home.contains("No channel"));
        assertFalse(home.contains("Set up from phone"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noReleaseCardWhileTheGateRefuses() throws Exception {
        try (StubServer server = StubServer.start()) {
            GateEndpoints.register(server);
            // The gate URL is stored before the activity is built, so start-up finds a gate server
            // to ask rather than the offline default the activity test relies on.
            new GateConfig(RuntimeEnvironment.getApplication()).setBaseUrl(server.baseUrl());
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Advances real time and looper time together, up to 100 rounds of 50 ms each, because
            // the stub server answers on another thread while state updates land on the main
            // looper.
            for (int i = 0; i < 100 && !(activity.getGateViewModel().status.getValue() instanceof GateRefused); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertTrue(activity.getGateViewModel().status.getValue() instanceof GateRefused);
            // A newer build on offer still shows no card.
            ((App) activity.getApplication()).getContainer().updateService.getRelease()
                    .setValue(new ReleaseInfo(2300, "stable", "Onyx 2300", new ChangelogDto()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            String text = screen();
            assertTrue(text.contains("No channel"));
            assertFalse(text.contains("A new version is available"));
            assertEquals(-1, text.indexOf("Onyx 2300"));
        }
    }
}
