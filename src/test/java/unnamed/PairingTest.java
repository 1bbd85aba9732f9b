/*
 * Drives the pairing view model against the stub pairing endpoints. A session is minted and its
 * code shown, a phone posts a playlist address, and the model polls, applies it and reports back.
 * Tests run with the app's own container, so an applied playlist lands in its real store and guide
 * repository. The main looper is driven by hand: runUntil idles it until a condition holds, and
 * nextPoll moves its clock four seconds ahead so the waiting poll runs. The cases are a failed
 * then a good playlist in one session, resuming a saved session, and replacing an expired one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.PairingEndpoints;
import stub.StubServer;
import tv.onyx.player.data.pairing.PairingMintDto;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private PairingEndpoints pairing;
    private SetupStore store;
    private SetupRemote remote;
    private PlaylistData data;
    private PayloadApplier applier;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        pairing = PairingEndpoints.register(server);
        store = new SetupStore(app);
        store.setServerUrl(server.baseUrl());
        remote = new SetupRemote(new OkHttpClient(), store);
        // The app's own import and database, as ModuleFactory hands them to the pairing view model.
        applier = new PayloadApplier(((tv.onyx.player.App) app).getContainer().portalStore, ((tv.onyx.player.App) app).getContainer());
        data = ((tv.onyx.player.App) app).getContainer().portalStore.getPlaylistStore();
    }

    @After
    public void stop() {
        server.close();
    }

    /** Runs the main looper until done holds (IO work finishes on its own threads). */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit; past it, assertTrue fails the test with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the 4 s wait before the next poll pass. */
    private static void nextPoll() {
        // idleFor moves the looper clock forward and runs every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
    }

    @Test
    public void phoneSendsAPlaylistThatIsAppliedAfterAWrongOne() throws Exception {
        PairingViewModel setup = new PairingViewModel(remote, store, applier);
        // Waits until the first minted session's code is on screen.
        runUntil(() -> setup.getState().getValue().getCodeShown());
        SetupState shown = setup.getState().getValue();
        assertEquals(SetupStatus.Waiting, shown.getStatus());

        // The helper posts the code with an address the server answers with 404 and returns the
        // HTTP status of that post.
        assertEquals(200, PairingEndpoints.phone(server.baseUrl(), shown.getCode(), server.baseUrl() + "/files/missing.m3u"));
        nextPoll();
        // A message appearing marks the end of the failed apply.
        runUntil(() -> setup.getState().getValue().getMessage() != null);
        SetupState failed = setup.getState().getValue();
        // After a failure the status goes back to Waiting, and the message joins the failure text
        // and the HTTP error with a period and a space.
        assertEquals(SetupStatus.Waiting, failed.getStatus());
        assertEquals(Strings.current().failureWithDetails() + ". " + Strings.current().httpError(404), failed.getMessage());
        // The failure is reported to the server for this session with success false and the same
        // error text.
        assertEquals(new PairingEndpoints.Report(shown.getSessionId(), false, Strings.current().httpError(404)), pairing.reports.get(0));

        // Polling goes on with the same session.
        assertEquals(200, PairingEndpoints.phone(server.baseUrl(), shown.getCode(), server.baseUrl() + "/files/playlist.m3u"));
        nextPoll();
        runUntil(() -> setup.getState().getValue().getStatus() == SetupStatus.Applied);
        // Twelve channels are counted both in the state and in the store.
        assertEquals(12, setup.getState().getValue().getCount());
        assertEquals(12, data.count());
        // The applied playlist is the app's: its channels shown, its address the playlist setting.
        GuideRepository guide = ((tv.onyx.player.App) app).getContainer().guideRepository;
        assertEquals(12, ((Loaded) guide.getStatus().getValue()).getValue().getChannels().size());
        // Credentials update asynchronously, so this waits up to two seconds (100 × 20 ms) for a
        // non-empty source.
        for (int i = 0; i < 100 && guide.getCredentials().getValue().getSource().isEmpty(); i++) Thread.sleep(20);
        assertEquals(server.baseUrl() + "/files/playlist.m3u", guide.getCredentials().getValue().getSource());
        // Exactly two reports, in order: the earlier failure, then success with no detail.
        assertEquals(List.of(pairing.reports.get(0), new PairingEndpoints.Report(shown.getSessionId(), true, null)), pairing.reports);
        // Once applied, the saved session is cleared.
        assertNull(store.loadSession());
    }

    @Test
    public void storedUnexpiredSessionIsResumed() throws Exception {
        // Mints and saves a session before the model exists, so the model has a stored, unexpired
        // session to resume.
        PairingMintDto minted = remote.mint();
        store.saveSession(new SavedSession(minted.getExpiresAt(), minted.getSessionId(), minted.getToken()));
        PairingViewModel setup = new PairingViewModel(remote, store, applier);
        nextPoll();
        runUntil(() -> setup.getState().getValue().getCodeShown());
        // Both the session id and its code match the minted one, so no new session was made.
        assertEquals(minted.getSessionId(), setup.getState().getValue().getSessionId());
        assertEquals(minted.getCode(), setup.getState().getValue().getCode());
    }

    @Test
    public void expiredSessionIsReplaced() throws Exception {
        // A lifetime of 0 makes every minted session already expired by the next poll.
        pairing.sessionTtlMs = 0;
        PairingViewModel setup = new PairingViewModel(remote, store, applier);
        runUntil(() -> setup.getState().getValue().getCodeShown());
        String first = setup.getState().getValue().getSessionId();
        nextPoll();
        runUntil(() -> !first.equals(setup.getState().getValue().getSessionId()));
        // Replacing the session shows the restarting message.
        assertEquals(Strings.current().restarting(), setup.getState().getValue().getMessage());
    }
}
