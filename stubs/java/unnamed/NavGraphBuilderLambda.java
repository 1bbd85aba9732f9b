// Stand-in for the entry decorators' onPop lambdas: kind 9 drops the entry's saveable state, 23 clears its view models.
package unnamed;

import kotlin.Unit;

public final class NavGraphBuilderLambda implements Function1 {
    private final Object owner;
    private final byte kind;

    public NavGraphBuilderLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object contentKey) {
        if (kind == 9) {
            ((NavControllerState) owner).removeState(contentKey);
        } else {
            ((ViewModelHolder) owner).clear(contentKey);
        }
        return Unit.INSTANCE;
    }
}
