// Stand-in for OkHttpClient made from an HttpConfig (the shrunk gy1 under a readable name).
package unnamed;

public class NetworkClient extends gy1 {
    public NetworkClient(HttpConfig config) {
        super(config.build());
    }
}
