// Stand-in for OkHttp's OkHttpClient.Builder with the setters the container calls (seconds).
package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class HttpConfig {
    public boolean retryOnFailure = true;
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public void connectTimeout(long seconds) {
        builder.connectTimeout(seconds, TimeUnit.SECONDS);
    }

    public void readTimeout(long seconds) {
        builder.readTimeout(seconds, TimeUnit.SECONDS);
    }

    public void callTimeout(long timeout, TimeUnit unit) {
        builder.callTimeout(timeout, unit);
    }
}
