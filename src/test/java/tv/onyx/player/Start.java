/*
 * Runs the app interactively: main starts a JUnit run of the nested Session class under
 * Robolectric, which starts a stub server, points the gate, server and setup stores at it,
 * switches the guide on in the stored preferences and builds MainActivity. Session then reads
 * commands line by line from standard input, turns key names into key events, and after each
 * command runs the looper until the UI settles and prints the screen text. The loop ends on quit,
 * at end of input, or once the activity is finishing.
 */
package tv.onyx.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stub.StubServer;
import unnamed.ComposeView;
import unnamed.GateConfig;
import unnamed.PlayerViewModel;
import unnamed.PrefKeys;
import unnamed.ServerConfig;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.SetupStore;
import stub.PairingEndpoints;

/**
 * The start command: the app in Robolectric, driven from standard input (README, "Start").
 * Commands: a key name (DPAD_UP, DPAD_CENTER, BACK, MENU, CHANNEL_UP, 0-9 ...), "wait N"
 * (seconds), "phone CODE URL" (the phone's part of pairing) or "quit"; end of input quits.
 */
public class Start {
    public static void main(String[] args) {
        // surefire sets this from its argLine; exec:java runs in Maven's JVM.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            // Only sets a default, so a value already given on the command line is kept.
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Running through JUnitCore gives Session the Robolectric runner and its shadowed Android
        // environment, which a plain method call would not have.
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        // The status is 0 only when the Session test passed; otherwise it is 1, after the failure
        // traces above have been printed.
        System.exit(result.wasSuccessful() ? 0 : 1); // Robolectric leaves non-daemon threads behind
    }

    /** Nested, so surefire (which skips nested classes) never runs it. */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        /**
         * The main looper's shadow, which run() advances in step with the wall clock.
         */
        private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

        @Test
        public void run() throws Exception {
            try (StubServer server = StubServer.start()) {
                // Every endpoint class is registered before any store is pointed at this server,
                // so the app's first requests find their handlers.
                List<Class<?>> endpoints = registerEndpoints(server);
                new GateConfig(RuntimeEnvironment.getApplication()).setBaseUrl(server.baseUrl());
                new ServerConfig(RuntimeEnvironment.getApplication()).setBaseUrl(server.baseUrl());
                new SetupStore(RuntimeEnvironment.getApplication()).setServerUrl(server.baseUrl());
                // No screen switches the guide on: the start command does, in the stored settings.
                PlayerViewModel container = ((App) RuntimeEnvironment.getApplication()).getContainer();
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> PreferencesKt.edit(container.dataStore.store, (prefs, next) -> {
                    prefs.set(PrefKeys.guideEnabled, true);
                    return Unit.INSTANCE;
                }, done));
                System.out.println("server stand-in at " + server.baseUrl() + " (playlist: " + server.baseUrl() + "/files/playlist.m3u)");
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                // Starts with an empty line, so the first round only settles and prints the
                // initial screen before any input is read.
                String line = "";
                while (line != null && !activity.isFinishing()) {
                    line = line.trim();
                    // 'wait 2.5' runs the looper for 2.5 seconds of real time without returning
                    // early when idle; a value that is not a number throws and ends the session.
                    if (line.startsWith("wait ")) {
                        run(Double.parseDouble(line.substring(5).trim()), false);
                    } else if (line.startsWith("phone ")) {
                        // Splits at the first run of whitespace, so 'phone CODE URL' yields CODE
                        // and the rest of the line; a missing URL is passed as an empty string.
                        String[] args = line.substring(6).trim().split("\\s+", 2);
                        System.out.println("phone: " + PairingEndpoints.phone(server.baseUrl(), args[0], args.length > 1 ? args[1] : ""));
                    } else if (line.equals("quit")) {
                        break;
                    } else if (!line.isEmpty()) {
                        key(activity, line);
                    }
                    // After every command the looper settles for up to start.settle seconds, 3 by
                    // default, returning earlier once it has been idle for 0.3 s.
                    run(Double.parseDouble(System.getProperty("start.settle", "3")), true);
                    System.out.println("---- screen ----");
                    System.out.print(view.screenText());
                    System.out.println("----------------");
                    // At end of input readLine gives null, which is echoed as '> null' before the
                    // loop condition stops.
                    line = in.readLine();
                    System.out.println("> " + line);
                }
            }
        }

        /** Runs the main looper with its clock in step with real time, for seconds or until idle. */
        private void run(double seconds, boolean untilIdle) throws InterruptedException {
            // Turns seconds into a nanosecond deadline; for example 3 becomes 3,000,000,000 ns
            // from now.
            long end = System.nanoTime() + (long) (seconds * 1e9);
            long last = System.nanoTime();
            long idleSince = last;
            while (System.nanoTime() < end) {
                Thread.sleep(20);
                long now = System.nanoTime();
                // Advances the looper clock by exactly the real time elapsed since the last round,
                // so delayed tasks fire about when they would on a device.
                looper.idleFor(Duration.ofNanos(now - last));
                last = now;
                // idleSince resets whenever work is still queued; in untilIdle mode the run
                // returns after 300 ms of continuous idleness, otherwise it lasts the full time.
                if (!looper.isIdle()) idleSince = now;
                if (untilIdle && now - idleSince > 300_000_000L) return;
            }
        }

        private static void key(MainActivity activity, String name) {
            // Builds the constant's name, so 'dpad_center' becomes KEYCODE_DPAD_CENTER; a name
            // Android does not know maps to KEYCODE_UNKNOWN and is reported instead of sent.
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase());
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                System.out.println("unknown command: " + name);
                return;
            }
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }

        /** Registers every endpoint class of the stand-in (a static register(StubServer)). */
        private static List<Class<?>> registerEndpoints(StubServer server) throws Exception {
            List<Class<?>> found = new ArrayList<>();
            // Lists the directory the compiled StubServer class was loaded from; a null listing,
            // for a path that is not a directory, counts as no classes.
            String[] names = new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile().list();
            for (String name : names == null ? new String[0] : names) {
                // Skips files that are not classes, and nested or anonymous classes, whose names
                // contain '$'.
                if (!name.endsWith(".class") || name.contains("$")) continue;
                // Drops the six characters of '.class' to get the simple name inside package stub.
                Class<?> c = Class.forName("stub." + name.substring(0, name.length() - 6));
                try {
                    // Calls the static register(StubServer); a class without one throws
                    // NoSuchMethodException and is skipped.
                    c.getMethod("register", StubServer.class).invoke(null, server);
                    found.add(c);
                } catch (NoSuchMethodException e) {
                    // not an endpoint class
                }
            }
            return found;
        }
    }
}
