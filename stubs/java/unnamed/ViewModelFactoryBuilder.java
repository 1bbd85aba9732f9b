// Stand-in for lifecycle's InitializerViewModelFactoryBuilder (addInitializer as put).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ViewModelFactoryBuilder {
    public final Map<KClass, ViewModelInitializer> initializers = new LinkedHashMap<>();

    public ViewModelFactoryBuilder(byte unused) {
    }

    /**
     * A repeated class replaces its initializer; lifecycle's addInitializer rejects it.
     */
    public void put(KClass type, Function1 initializer) {
        initializers.put(type, new ViewModelInitializer(JvmClassMappingKt.getJavaClass(type), initializer));
    }
}
