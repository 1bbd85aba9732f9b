// The guide server's endpoints on the stand-in: the device-signed handshake and the guide data,
// from stubs/data/epg.txt.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GuideEndpoints {
    private static final long DAY = 86400L;

    /** Tokens issued by the exchange. */
    public final AtomicInteger handshakes = new AtomicInteger();
    /** The guide requests that held a valid token: "section?query". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Path file;
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    private GuideEndpoints(Path file) {
        this.file = file;
    }

    /** Registers POST /v1/auth/challenge, POST /v1/auth/exchange and GET /v1/guide/{range,index,details,revision,limits}. */
    public static GuideEndpoints register(StubServer server) {
        GuideEndpoints guide = new GuideEndpoints(server.data.resolve("epg.txt"));
        server.handle("/v1/auth/challenge", json(guide::challenge));
        server.handle("/v1/auth/exchange", json(guide::exchange));
        server.handle("/v1/guide/", json(guide::guide));
        return guide;
    }

    private interface JsonHandler {
        void handle(HttpExchange ex) throws IOException, JSONException;
    }

    private static HttpHandler json(JsonHandler handler) {
        return ex -> {
            try {
                handler.handle(ex);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        };
    }

    /** Every token issued so far is refused from now on. */
    public void revokeTokens() {
        tokens.clear();
    }

    private String fresh() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private void challenge(HttpExchange ex) throws IOException, JSONException {
        StubServer.readBody(ex);
        String nonce = fresh();
        nonces.add(nonce);
        StubServer.send(ex, 200, "application/json", new JSONObject().put("nonce", nonce).toString());
    }

    /** A token only for a nonce this server issued (once) signed as onyx-epg-v1|nonce|keyId|2201 by the key sent. */
    private void exchange(HttpExchange ex) throws IOException, JSONException {
        boolean valid;
        try {
            JSONObject body = new JSONObject(StubServer.readBody(ex));
            byte[] cert = Base64.getDecoder().decode(body.getString("certData"));
            String keyId = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(cert), 0, 8);
            String message = "onyx-epg-v1|" + body.getString("nonce") + "|" + keyId + "|2201";
            Signature verifier = Signature.getInstance(body.getString("sigAlg"));
            verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(cert)));
            verifier.update(message.getBytes(StandardCharsets.UTF_8));
            valid = nonces.remove(body.getString("nonce"))
                    && verifier.verify(Base64.getDecoder().decode(body.getString("signature")));
        } catch (Exception e) {
            valid = false;
        }
        if (!valid) {
            StubServer.send(ex, 403, "text/plain", "refused");
            return;
        }
        String token = fresh();
        tokens.add(token);
        handshakes.incrementAndGet();
        JSONObject answer = new JSONObject().put("value", token).put("lifetimeSeconds", 3600).put("revision", revision());
        StubServer.send(ex, 200, "application/json", answer.toString());
    }

    private void guide(HttpExchange ex) throws IOException, JSONException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            StubServer.send(ex, 401, "text/plain", "token refused");
            return;
        }
        String section = ex.getRequestURI().getPath().substring("/v1/guide/".length());
        String query = ex.getRequestURI().getRawQuery();
        requests.add(section + "?" + (query == null ? "" : query));
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, TreeMap<Long, String[]>> guide = load();
        JSONObject answer = new JSONObject();
        switch (section) {
            case "revision":
                answer.put("revision", revision());
                break;
            case "limits":
                answer.put("batchSize", 50);
                break;
            case "range":
            case "index": {
                long start = Long.parseLong(params.get("start"));
                long end = Long.parseLong(params.get("end"));
                answer.put("revision", revision());
                List<JSONObject> markers = new ArrayList<>();
                List<JSONObject> channels = new ArrayList<>();
                for (String id : params.get("ids").split(",")) {
                    TreeMap<Long, String[]> programmes = guide.get(id);
                    if (programmes == null) continue;
                    for (long day = Math.floorDiv(start, DAY) * DAY; day < end; day += DAY) {
                        markers.add(new JSONObject().put("epgId", id).put("day", day).put("hash", hash(programmes, day)));
                    }
                    List<JSONObject> entries = new ArrayList<>();
                    for (Map.Entry<Long, String[]> p : programmes.subMap(start, end).entrySet()) {
                        entries.add(new JSONObject().put("start", p.getKey()).put("end", end(programmes, p.getKey())).put("title", p.getValue()[0]));
                    }
                    channels.add(new JSONObject().put("epgId", id).put("programmes", new JSONArray(entries)));
                }
                answer.put("markers", new JSONArray(markers));
                if (section.equals("range")) answer.put("channels", new JSONArray(channels));
                break;
            }
            case "details": {
                String id = params.get("id");
                TreeMap<Long, String[]> programmes = guide.getOrDefault(id, new TreeMap<>());
                List<JSONObject> details = new ArrayList<>();
                for (String start : params.get("starts").split(",")) {
                    String[] p = programmes.get(Long.parseLong(start));
                    if (p != null) details.add(new JSONObject().put("start", Long.parseLong(start)).put("description", p[1]));
                }
                answer.put("rev", revision()).put("channel", id).put("details", new JSONArray(details));
                break;
            }
            default:
                StubServer.send(ex, 404, "text/plain", "not found");
                return;
        }
        StubServer.send(ex, 200, "application/json", answer.toString());
    }

    /** The guide's revision: when its data file last changed (epoch seconds). */
    private long revision() throws IOException {
        return Files.getLastModifiedTime(file).toMillis() / 1000L;
    }

    /** Programmes by channel and start: {title, description}, on the days from three back to three ahead. */
    private Map<String, TreeMap<Long, String[]>> load() throws IOException {
        long today = Math.floorDiv(System.currentTimeMillis() / 1000L, DAY) * DAY;
        Map<String, TreeMap<Long, String[]>> guide = new HashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", 5);
            long time = Long.parseLong(f[2].substring(0, 2)) * 3600L + Long.parseLong(f[2].substring(3)) * 60L;
            TreeMap<Long, String[]> programmes = guide.computeIfAbsent(f[0], k -> new TreeMap<>());
            for (int d = -3; d <= 3; d++) {
                if (f[1].equals("*") || f[1].equals(String.valueOf(d))) {
                    programmes.put(today + d * DAY + time, new String[] {f[3], f[4]});
                }
            }
        }
        return guide;
    }

    private static long end(TreeMap<Long, String[]> programmes, long start) {
        Long next = programmes.higherKey(start);
        return next != null ? next : Math.floorDiv(start, DAY) * DAY + DAY;
    }

    /** The marker of one channel-day: a hash of its programmes. */
    private static String hash(TreeMap<Long, String[]> programmes, long day) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Long, String[]> p : programmes.subMap(day, day + DAY).entrySet()) {
            text.append(p.getKey()).append('|').append(end(programmes, p.getKey())).append('|').append(p.getValue()[0]).append('\n');
        }
        return Integer.toHexString(text.toString().hashCode());
    }
}
