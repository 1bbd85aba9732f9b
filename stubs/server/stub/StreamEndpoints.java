// Stand-in for the stream origin: the playlists' live streams and their catch-up (utc/lutc) requests.
package stub;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * Serves each stream of the playlists in the data folder (and any path added) with a few bytes of
 * MPEG-TS; a catch-up request is the stream's path with utc (start, epoch seconds) and lutc (now)
 * and is served when utc lies in the past. Unknown paths, and streams taken down, get 404.
 */
public final class StreamEndpoints {
    /** Every request, as path?query, in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> streams = ConcurrentHashMap.newKeySet();
    private final Set<String> down = ConcurrentHashMap.newKeySet();

    private StreamEndpoints() {
    }

    public static StreamEndpoints register(StubServer server) throws IOException {
        StreamEndpoints endpoints = new StreamEndpoints();
        try (Stream<Path> files = Files.isDirectory(server.data) ? Files.list(server.data) : Stream.empty()) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (file.toString().endsWith(".m3u")) {
                    for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                        endpoints.addUrl(line.trim());
                    }
                }
            }
        }
        server.handle("/stream/", endpoints::serve);
        for (String path : endpoints.streams) {
            String context = path.substring(0, path.indexOf('/', 1) + 1);
            try {
                server.handle(context, endpoints::serve);
            } catch (IllegalArgumentException alreadyThere) {
                // The context is served already.
            }
        }
        return endpoints;
    }

    /** Serves one more stream path (e.g. /stream/news.ts). */
    public void add(String path) {
        streams.add(path);
    }

    /** Takes a stream down (404) or brings it back. */
    public void setDown(String path, boolean isDown) {
        if (isDown) {
            down.add(path);
        } else {
            down.remove(path);
        }
    }

    private void addUrl(String line) {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        String path = line.startsWith("/") ? line : URI.create(line.replace("{", "%7B").replace("}", "%7D")).getPath();
        if (path != null && path.indexOf('/', 1) > 0 && !path.startsWith("/files/")) {
            streams.add(path);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        if (!streams.contains(path) || down.contains(path)) {
            StubServer.send(ex, 404, "text/plain", "no such stream");
            return;
        }
        if (query != null && query.contains("utc=")) {
            long utc = parameter(query, "utc");
            long lutc = parameter(query, "lutc");
            if (utc < 0 || lutc < 0 || utc > lutc || utc > System.currentTimeMillis() / 1000L) {
                StubServer.send(ex, 400, "text/plain", "bad catch-up range");
                return;
            }
        }
        byte[] packet = new byte[188];
        packet[0] = 0x47;
        packet[1] = 0x40;
        packet[3] = 0x10;
        StubServer.send(ex, 200, "video/mp2t", packet);
    }

    private static long parameter(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    return Long.parseLong(pair.substring(name.length() + 1));
                } catch (NumberFormatException e) {
                    return -1L;
                }
            }
        }
        return -1L;
    }
}
