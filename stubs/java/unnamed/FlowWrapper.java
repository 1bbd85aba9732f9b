// Stand-in for Media3's DefaultDataSource.Factory, and (built with a kind) for Navigation3's EntryProviderBuilder.
package unnamed;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class FlowWrapper {
    public final Context context;
    public final HttpFactory http;

    public FlowWrapper(Context context, HttpFactory http) {
        this.context = context;
        this.http = http;
    }

    private final Map<Class, Object[]> routes = new LinkedHashMap<>();

    public FlowWrapper(byte kind) {
        this(null, null);
    }

    /** entry<T>(contentKey, metadata) { content }. */
    public void add(KClass type, RouteFactory contentKey, RouteFactory metadata, ComposableLambda content) {
        // The metadata argument is dropped in this stub, unlike Navigation3, whose entries keep
        // it.
        routes.put(JvmClassMappingKt.getJavaClass(type), new Object[]{contentKey, content});
    }

    NavHost.Entry entry(Object key) {
        Object[] route = routes.get(key.getClass());
        if (route == null) throw new IllegalStateException("Unknown screen " + key);
        return new NavHost.Entry(key, ((RouteFactory) route[0]).invoke(key), (ComposableLambda) route[1]);
    }
}
