// Stand-in for activity-ktx's viewModels() producer lambdas: tags 0/3/6 the default factory, 1/4/7 the store, 2/5/8 the creation extras.
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityProducer implements Function0<Object> {
    private final ComponentActivity activity;
    private final byte tag;

    public ActivityProducer(ComponentActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
