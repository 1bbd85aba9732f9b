// Stand-in for OkHttp's OkHttpClient(builder): a Call.Factory handing on to a real client.
package unnamed;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NetworkClient implements Call.Factory {
    public final OkHttpClient client;

    public NetworkClient(HttpConfig config) {
        client = config.builder.retryOnConnectionFailure(config.retryOnFailure).build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
