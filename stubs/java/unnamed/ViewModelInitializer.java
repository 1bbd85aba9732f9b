// Stand-in for lifecycle's ViewModelInitializer: a view-model class and the function that builds it from CreationExtras.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Class clazz;
    public final Function1 initializer;

    public ViewModelInitializer(Class clazz, Function1 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
