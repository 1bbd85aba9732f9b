// Stand-in for the entry provider's per-route lambdas: the content key of a route's key (its string form) and its metadata (none).
package unnamed;

import java.util.Collections;

public final class RouteFactory implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final RouteFactory HOME_ROUTE = new RouteFactory((byte) 1);
    public static final RouteFactory PLAYLIST_ROUTE = new RouteFactory((byte) 2);
    private final byte kind;

    public RouteFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        return kind <= 2 ? key.toString() : Collections.emptyMap();
    }
}
