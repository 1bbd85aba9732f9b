// Stand-in for the app's servers: one small HTTP server (the JDK's) on localhost, an ephemeral port.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.concurrent.Executors;

/**
 * Serves the files of stubs/data under /files/ and the endpoints that each part of the app calls
 * (each part's endpoints are a class of this package that registers its contexts in start()).
 */
public final class StubServer implements AutoCloseable {
    public final HttpServer http;
    public final Path data;

    private StubServer(HttpServer http, Path data) {
        this.http = http;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1 with the data folder stubs/data of the project. */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http, dataDir());
        http.createContext("/files/", server::serveFile);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private static Path dataDir() {
        String dir = System.getProperty("stub.data");
        if (dir != null) return Paths.get(dir);
        Path p = Paths.get("stubs/data").toAbsolutePath();
        return Files.isDirectory(p) ? p : Paths.get(System.getProperty("user.dir"), "..", "stubs", "data");
    }

    private void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path file = data.resolve(name).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = "application/octet-stream";
        if (name.endsWith(".m3u")) {
            // Playlists name their streams under {{BASE_URL}}: this server, whose port changes each run.
            body = new String(body, StandardCharsets.UTF_8).replace("{{BASE_URL}}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            type = "audio/x-mpegurl";
        }
        // Validators for conditional requests: a hash of the body and the file's time (whole seconds).
        String etag = '"' + Integer.toHexString(Arrays.hashCode(body)) + '"';
        ZonedDateTime modified = Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.SECONDS).atZone(ZoneOffset.UTC);
        ex.getResponseHeaders().set("ETag", etag);
        ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(modified));
        String ifNoneMatch = ex.getRequestHeaders().getFirst("If-None-Match");
        String ifModifiedSince = ex.getRequestHeaders().getFirst("If-Modified-Since");
        boolean notModified;
        if (ifNoneMatch != null) {
            notModified = ifNoneMatch.equals(etag);
        } else {
            notModified = ifModifiedSince != null
                    && !modified.isAfter(ZonedDateTime.parse(ifModifiedSince, DateTimeFormatter.RFC_1123_DATE_TIME));
        }
        send(ex, notModified ? 304 : 200, type, notModified ? new byte[0] : body);
    }

    public static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    public static String readBody(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Registers a context; each part's endpoint class calls this from its own start method. */
    public void handle(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }
}
