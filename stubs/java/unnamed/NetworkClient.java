// Stand-in for OkHttpClient made from an HttpConfig.
package unnamed;

import okhttp3.OkHttpClient;

public class NetworkClient extends OkHttpClient {
    public NetworkClient(HttpConfig config) {
        super(config.build());
    }
}
