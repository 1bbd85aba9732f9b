// Stand-in for OkHttpClient under its shrunk name: a() = newBuilder; the builder's b and c set the
// connect and read timeouts in seconds, a the call timeout, f retry on connection failure.
package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public class gy1 extends OkHttpClient {
    public gy1(Builder builder) {
        super(builder.build());
    }

    gy1(OkHttpClient.Builder builder) {
        super(builder);
    }

    public Builder a() {
        return new Builder(this);
    }

    public static final class Builder extends HttpConfig {
        public boolean f;

        Builder(OkHttpClient client) {
            super(client.newBuilder());
            f = client.retryOnConnectionFailure();
        }

        public void b(long seconds) {
            connectTimeout(seconds);
        }

        public void c(long seconds) {
            readTimeout(seconds);
        }

        public void a(long timeout, TimeUnit unit) {
            callTimeout(timeout, unit);
        }

        @Override
        OkHttpClient.Builder build() {
            retryOnFailure = f;
            return super.build();
        }
    }
}
