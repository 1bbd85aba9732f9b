/*
 * Robolectric tests of resuming the last played channel when MainActivity starts. setUp imports a
 * playlist served by a stub server, syncs the guide, tunes the fourth channel through a Client
 * until the settings store it as the last channel, and then stops playback. One test checks that a
 * fresh activity brings that channel back and plays it. The other sets a PIN and locks that
 * channel, then checks that it is not resumed and that the stored last channel and group are
 * cleared.
 */
package tv.onyx.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKt;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.StreamEndpoints;
import stub.StubServer;
import unnamed.ChannelItem;
import unnamed.Client;
import unnamed.Credentials;
import unnamed.ExoPlayerImpl;
import unnamed.Loaded;
import unnamed.ModuleFactory;
import unnamed.PlayerState;
import unnamed.PlayerViewModel;
import unnamed.PrefKeys;
import unnamed.ReportLevel;
import unnamed.Settings;

/** The start resumes the last channel played: the main screen's ChannelLoadCoroutine kind 2. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    private StubServer server;
    private PlayerViewModel container;
    private List<ChannelItem> channels;

    /** Edits on another thread while the main looper runs: the settings' collector on the main thread may
     *  hold DataStore's first read, which a write waits for. */
    private void edit(Function1<MutablePreferences, Object> change) throws Exception {
        // runBlocking waits for the write to finish, so it runs on its own thread; blocking the
        // test thread instead would stall the main looper that the write may be waiting on.
        Thread writer = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                        PreferencesKt.edit(container.dataStore.store, (prefs, next) -> change.invoke(prefs), done));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        writer.start();
        // Keeps idling the main looper while the writer is alive, joining in 20 ms slices so the
        // loop ends soon after the write completes.
        while (writer.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            writer.join(20);
        }
    }

    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round advances looper time by 100 ms and sleeps 20 ms of real time, up to 100
        // rounds, so main-thread tasks and background work both progress; the assertion afterwards
        // fails the test if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Settings settings() {
        return (Settings) container.settings.getValue();
    }

    private PlayerState state() {
        return (PlayerState) container.playbackController.uiStateFlow.getValue();
    }

    /** The stand-in's playlist imported, as pairing applies it; a channel played on the player screen, then stopped. */
    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        StreamEndpoints.register(server);
        container = ((App) RuntimeEnvironment.getApplication()).getContainer();
        String url = server.baseUrl() + "/files/playlist.m3u";
        edit(prefs -> {
            prefs.set(PrefKeys.playlistUrl, url);
            return null;
        });
        // Waits until the credentials state reports the new playlist as its source, so the sync
        // below reads the stub's playlist.
        runUntil(() -> ((Credentials) container.text.getValue()).getSource().equals(url));
        // Runs the guide sync to completion on this thread, so the status read next is already
        // Loaded with the channels.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> container.guideRepository.sync(false, ReportLevel.Never, done));
        channels = ((Loaded) container.guideRepository.getStatus().getValue()).getValue().getChannels();
        // Builds a Client over the container through ModuleFactory kind 6; tuning through it is
        // what the next wait sees stored as the last channel.
        Client client = (Client) new ModuleFactory(container, (byte) 6).invoke(null);
        client.tune(channels.get(3), false);
        runUntil(() -> settings().lastChannel.equals(channels.get(3).id));
        // Stops playback so that each test begins with no channel, and any resume has to come from
        // the stored last channel alone.
        container.playbackController.stop();
        assertNull(state().channel);
    }

    @After
    public void tearDown() {
        container.playbackController.stop();
        server.close();
    }

    @Test
    public void theMainScreenResumesTheLastChannelPlayed() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Requires the same channel, the end of the pending state and the player actually playing,
        // so merely selecting the channel does not pass.
        runUntil(() -> channels.get(3).equals(state().channel) && !state().pending
                && ((ExoPlayerImpl) container.playbackController.playerFlow.getValue()).isPlaying());
    }

    @Test
    public void aLockedLastChannelIsNotResumedAndItsSelectionIsCleared() throws Exception {
        edit(prefs -> {
            prefs.set(PrefKeys.pin, "1234");
            prefs.set(PrefKeys.extraSelection, java.util.Collections.singleton(channels.get(3).id));
            return null;
        });
        // Waits until the settings report the PIN as enabled and the channel as locked before
        // building the activity, so start-up sees the lock.
        runUntil(() -> settings().isEnabled() && settings().lockedIds.contains(channels.get(3).id));
        Robolectric.buildActivity(MainActivity.class).setup();
        // A cleared last channel is an empty string, which the start-up sets once it refuses the
        // locked channel.
        runUntil(() -> settings().lastChannel.isEmpty());
        assertNull(state().channel);
        assertEquals("", settings().lastGroup);
    }
}
