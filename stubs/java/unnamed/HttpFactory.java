// Stand-in for Media3's DefaultHttpDataSource.Factory: opens a URL with its user agent.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFactory {
    public String userAgent;
    public boolean allowCrossProtocol;
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;

    public final HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        // allowCrossProtocol is ignored here, unlike Media3, which then follows http to https
        // redirects itself.
        connection.setInstanceFollowRedirects(true);
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        return connection;
    }
}
