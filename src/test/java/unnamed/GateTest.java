/*
 * Tests the launch gate: the entitlement handler that checks a signed launch response, the view
 * model that moves the gate through its states, and the update service. Each test builds its
 * collaborators by hand against a local StubServer with endpoints registered per test, sharing one
 * OkHttpClient. The first test drives the whole flow: it seeds the status as the activity does,
 * then pumps the main looper until a settled state appears. It then checks the refusal, the
 * controller callback and that no update check was made. The other tests call verify and
 * checkPayload directly with a fixed time, and one decodes response JSON to show that signature is
 * required.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.security.PublicKey;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.GateEndpoints;
import stub.StubServer;
import tv.onyx.gate.data.EntitlementPayloadDto;
import tv.onyx.gate.data.EntitlementStatusDto;
import tv.onyx.gate.data.GateDecision;
import tv.onyx.gate.data.GateVerdictDto;

@RunWith(RobolectricTestRunner.class)
public class GateTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Device facts every payload check compares against; payloads below must name dev-1 to pass
     * the device rule.
     */
    private final EntitlementFacts device = new EntitlementFacts("dev-1", "TV", 2201);
    /**
     * Fixed epoch seconds, so expiry and issue-time checks do not depend on the real clock.
     */
    private final long now = 1_800_000_000L;

    /**
     * Builds a handler whose signer, anchor and facts lookups all ignore their argument and go to
     * EntitlementKeys.
     */
    private EntitlementHandler handler(GateConfig config) {
        return new EntitlementHandler(config, client, c -> EntitlementKeys.INSTANCE.signer(app),
                c -> EntitlementKeys.INSTANCE.anchors(), c -> EntitlementKeys.INSTANCE.facts(app));
    }

    /**
     * Payloads travel as base64 of the JSON text, encoded with getBytes in the default charset.
     */
    private static String payload(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes());
    }

    @Test
    public void gateStaysClosedAgainstTheStandIn() throws Exception {
        try (StubServer server = StubServer.start()) {
            GateEndpoints endpoints = GateEndpoints.register(server);
            GateConfig config = new GateConfig(app);
            config.setBaseUrl(server.baseUrl());
            UpdateService updates = new UpdateService(app, client);
            // Collects each boolean the controller hands to its callback, in call order.
            List<Boolean> passed = new ArrayList<>();
            GateViewModel gate = new GateViewModel(new EntitlementCache(new StateCell(OfflineState.INSTANCE)), handler(config),
                    new GateController(config, new AppCache(app), null, p -> {
                        passed.add(p);
                        return Unit.INSTANCE;
                    }, t -> Unit.INSTANCE),
                    updates, new GatePolicy(config));
            // As MainActivity.onStart sets it.
            gate.status.updateState(null, gate.policy.isAllowed() ? OnlineState.INSTANCE : OfflineState.INSTANCE);
            // Polls for up to ten seconds, running queued main-looper tasks between short sleeps,
            // since network work finishes on other threads and posts back.
            long end = System.currentTimeMillis() + 10_000;
            while (!(gate.status.getValue() instanceof SettledState) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The gate endpoint's HTTP 403 must end in a refusal carrying that status text.
            assertEquals(new GateRefused("HTTP 403"), gate.status.getValue());
            // The controller callback ran exactly once, with false.
            assertEquals(List.of(false), passed);
            // A refused gate leaves no release known, and the update endpoint is never asked.
            assertNull(updates.getRelease().getValue());
            assertEquals(0, endpoints.updateAsked.get());
        }
    }

    @Test
    public void badSignatureIsRefused() {
        // A payload that passes every content rule: same device and nonce, issued at now, expiring
        // an hour later, active and allowed, so only the signature decides.
        String allow = payload("{\"deviceId\":\"dev-1\",\"nonce\":\"n1\",\"issuedAt\":" + now + ",\"expiresAt\":" + (now + 3600)
                + ",\"status\":\"ACTIVE\",\"verdict\":{\"decision\":\"ALLOW\"}}");
        Map<String, PublicKey> anchors = EntitlementKeys.INSTANCE.anchors();
        // Any one trusted key id will do; with a known id the check gets as far as signature
        // verification.
        String anchorId = anchors.keySet().iterator().next();
        // A 70-byte signature not made by the anchor's key, so verification fails.
        String forged = Base64.getEncoder().encodeToString(new byte[70]);
        EntitlementHandler check = handler(new GateConfig(app));
        assertEquals(new GateRefused("bad signature"), check.verify(new LaunchResponseDto(7, allow, forged, anchorId), "n1", device, anchors, now));
        // With a key id missing from the anchors, the check stops at unknown key before looking at
        // the signature.
        assertEquals(new GateRefused("unknown key"), check.verify(new LaunchResponseDto(7, allow, forged, "own-key"), "n1", device, anchors, now));
    }

    @Test
    public void payloadRulesRefuse() {
        EntitlementHandler check = handler(new GateConfig(app));
        GateVerdictDto allow = new GateVerdictDto(GateDecision.ALLOW, null);
        EntitlementStatusDto active = EntitlementStatusDto.ACTIVE;
        // Each case breaks one rule while the rest hold; here expiresAt equals now, so expiry at
        // exactly the current second already counts as expired.
        assertEquals(new GateRefused("expired"), check.checkPayload(new EntitlementPayloadDto("dev-1", "n1", now - 7200, now, active, allow), "n1", device, now));
        // Nonce n0 against the expected n1: a response to a different request.
        assertEquals(new GateRefused("another request"), check.checkPayload(new EntitlementPayloadDto("dev-1", "n0", now, now + 60, active, allow), "n1", device, now));
        assertEquals(new GateRefused("another device"), check.checkPayload(new EntitlementPayloadDto("dev-2", "n1", now, now + 60, active, allow), "n1", device, now));
        // issuedAt is an hour after now, which is refused even though expiry is later still.
        assertEquals(new GateRefused("issued in the future"), check.checkPayload(new EntitlementPayloadDto("dev-1", "n1", now + 3600, now + 7200, active, allow), "n1", device, now));
        assertEquals(new GateRefused("revoked"), check.checkPayload(new EntitlementPayloadDto("dev-1", "n1", now, now + 60, EntitlementStatusDto.REVOKED, allow), "n1", device, now));
        // A DENY verdict's reason text becomes the refusal message.
        assertEquals(new GateRefused("no licence"), check.checkPayload(new EntitlementPayloadDto("dev-1", "n1", now, now + 60, active,
                new GateVerdictDto(GateDecision.DENY, "no licence")), "n1", device, now));
    }

    @Test
    public void launchResponseLackingSignatureIsRejected() {
        // The JSON carries payload and keyId but no signature; the default decoder throws
        // MissingFieldException, so such a response never becomes a LaunchResponseDto.
        MissingFieldException e = assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(
                LaunchResponseDto.Companion.serializer(), "{\"payload\":\"e30=\",\"keyId\":\"k\"}"));
        assertEquals(List.of("signature"), e.getMissingFields());
    }

    @Test
    public void updateEndpointDescribesANewerBuild() throws Exception {
        try (StubServer server = StubServer.start()) {
            GateEndpoints.register(server);
            UpdateService updates = new UpdateService(app, client);
            // runBlocking bridges to the suspending refresh, passing the lambda's continuation
            // straight through.
            ReleaseInfo info = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> updates.refresh(server.baseUrl(), c));
            // The update endpoint's release carries build 2300 and two changelog lines, in this
            // order.
            assertEquals(2300, info.buildNumber);
            assertEquals(List.of("Faster channel switching", "Guide scrolls smoothly"),
                    info.changelog.getItems().stream().map(i -> i.getText()).collect(java.util.stream.Collectors.toList()));
        }
    }
}
