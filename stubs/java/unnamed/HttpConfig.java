// Stand-in for OkHttpClient.Builder under readable names: timeouts in seconds, retry on connection failure.
package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public class HttpConfig {
    public boolean retryOnFailure = true;
    final OkHttpClient.Builder builder;

    public HttpConfig() {
        this(new OkHttpClient.Builder());
    }

    HttpConfig(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    public void connectTimeout(long seconds) {
        builder.connectTimeout(seconds, TimeUnit.SECONDS);
    }

    public void readTimeout(long seconds) {
        builder.readTimeout(seconds, TimeUnit.SECONDS);
    }

    public void callTimeout(long timeout, TimeUnit unit) {
        builder.callTimeout(timeout, unit);
    }

    /**
     * This returns the OkHttp builder with the retry flag applied, not a built OkHttpClient.
     */
    OkHttpClient.Builder build() {
        return builder.retryOnConnectionFailure(retryOnFailure);
    }
}
