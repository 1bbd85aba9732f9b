// Stand-in for Navigation3's entryProvider { } result: a key's NavEntry from the routes its builder holds.
package unnamed;

import java.util.Map;

public final class DetailRequest implements kotlin.jvm.functions.Function1<Object, Object> {
    private final FlowWrapper builder;

    public DetailRequest(FlowWrapper builder, Map entries, byte kind) {
        this.builder = builder;
    }

    @Override
    public Object invoke(Object key) {
        return builder.entry(key);
    }
}
