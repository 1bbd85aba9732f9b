// The pairing server's endpoints on the stand-in: mint, poll and confirm for the device, and the
// phone's part (a playlist URL for a code). Sessions expire by the clock.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class PairingEndpoints {
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** A device's report of a payload. */
    public record Report(String sessionId, boolean success, String error) {
    }

    private static final class Session {
        final String id = UUID.randomUUID().toString();
        final String token = UUID.randomUUID().toString();
        final long expiresAt;
        String code;
        long codeUntil;
        String payload;

        Session(long expiresAt) {
            this.expiresAt = expiresAt;
        }
    }

    /** How long a session lives, and its code until a new one replaces it (ms). */
    public volatile long sessionTtlMs = 10 * 60_000L;
    public volatile long codeTtlMs = 5 * 60_000L;
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private PairingEndpoints() {
    }

    /** Registers POST /pairing/mint, /pairing/poll, /pairing/confirm and /pairing/phone. */
    public static PairingEndpoints register(StubServer server) {
        PairingEndpoints p = new PairingEndpoints();
        server.handle("/pairing/mint", ex -> {
            StubServer.readBody(ex);
            Session s = new Session(System.currentTimeMillis() + p.sessionTtlMs);
            synchronized (p) {
                p.newCode(s);
                p.sessions.put(s.id, s);
            }
            StubServer.send(ex, 200, "application/json", String.format(
                    "{\"sessionId\":\"%s\",\"token\":\"%s\",\"code\":\"%s\",\"expiresAt\":%d}", s.id, s.token, s.code, s.expiresAt));
        });
        server.handle("/pairing/poll", ex -> {
            JsonObject body = json(ex);
            Session s = p.sessions.get(field(body, "sessionId"));
            if (s != null && !s.token.equals(field(body, "token"))) {
                StubServer.send(ex, 403, "text/plain", "wrong token");
                return;
            }
            String answer;
            synchronized (p) {
                long now = System.currentTimeMillis();
                if (s == null || now >= s.expiresAt) {
                    answer = "{\"status\":\"expired\"}";
                } else if (s.payload != null) {
                    // The payload is handed on once.
                    String text = Base64.getEncoder().encodeToString(s.payload.getBytes(StandardCharsets.UTF_8));
                    answer = String.format("{\"status\":\"payload\",\"payload\":{\"payload\":\"%s\",\"signature\":\"%s\"}}", text, sign(s.token, text));
                    s.payload = null;
                } else {
                    if (now >= s.codeUntil) p.newCode(s);
                    answer = String.format("{\"status\":\"waiting\",\"code\":\"%s\"}", s.code);
                }
            }
            StubServer.send(ex, 200, "application/json", answer);
        });
        server.handle("/pairing/confirm", ex -> {
            JsonObject body = json(ex);
            Session s = p.sessions.get(field(body, "sessionId"));
            if (s == null || !s.token.equals(field(body, "token"))) {
                StubServer.send(ex, 403, "text/plain", "unknown session");
                return;
            }
            boolean success = Boolean.parseBoolean(field(body, "success"));
            p.reports.add(new Report(s.id, success, field(body, "error")));
            // An applied payload ends the session.
            if (success) p.sessions.remove(s.id);
            StubServer.send(ex, 204, "text/plain", "");
        });
        server.handle("/pairing/phone", ex -> {
            Map<String, String> query = query(ex.getRequestURI());
            String code = query.getOrDefault("code", "").trim().toUpperCase();
            long now = System.currentTimeMillis();
            synchronized (p) {
                for (Session s : p.sessions.values()) {
                    if (code.equals(s.code) && now < s.expiresAt && now < s.codeUntil) {
                        s.payload = query.get("url");
                        StubServer.send(ex, 200, "text/plain", "sent");
                        return;
                    }
                }
            }
            StubServer.send(ex, 404, "text/plain", "no session with this code");
        });
        return p;
    }

    /** The phone's part: sends a playlist URL for a code; the HTTP status (200 sent, 404 no such code). */
    public static int phone(String baseUrl, String code, String url) throws IOException {
        String target = baseUrl + "/pairing/phone?code=" + URLEncoder.encode(code, StandardCharsets.UTF_8)
                + "&url=" + URLEncoder.encode(url, StandardCharsets.UTF_8);
        HttpURLConnection c = (HttpURLConnection) URI.create(target).toURL().openConnection();
        c.setRequestMethod("POST");
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    /** A fresh code, unique among the live sessions. */
    private void newCode(Session s) {
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
            code = b.toString();
        } while (inUse(code));
        s.code = code;
        s.codeUntil = System.currentTimeMillis() + codeTtlMs;
    }

    private boolean inUse(String code) {
        for (Session s : sessions.values()) {
            if (code.equals(s.code)) return true;
        }
        return false;
    }

    private static String sign(String token, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(StubServer.readBody(ex)));
    }

    private static String field(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? null : JsonElementKt.getJsonPrimitive(e).getContent();
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> params = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
