// Stand-in for the entry decorators' decorate composables: kind 5 keeps the entry's state under its key, 8 gives it its own view model store.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NavCallbackLambda implements Function3<Object, Object, Object, Object> {
    private final Object owner;
    private final byte kind;

    public NavCallbackLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry, Object composerArg, Object changed) {
        NavHost.Entry e = (NavHost.Entry) entry;
        Composer composer = (Composer) composerArg;
        if (kind == 5) {
            ((NavControllerState) owner).provide(e.contentKey, () -> e.content(composer), composer);
        } else {
            composer.provide(ViewModelStoreLocal.LOCAL, ((ViewModelHolder) owner).ownerFor(e.contentKey), () -> e.content(composer));
        }
        return Unit.INSTANCE;
    }
}
