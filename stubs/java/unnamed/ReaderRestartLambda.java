// Stand-in for a merged lambda class: the restart blocks of ReaderComposablesKt's drawHeaderLogo (kind 14) and drawDivider (kind 15).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReaderRestartLambda implements Function2<Object, Object, Object> {
    private final int changed;
    private final byte kind;

    public ReaderRestartLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 14) {
            ReaderComposablesKt.drawHeaderLogo((Composer) first, ComposeUtils.updateChangedFlags(changed | 1));
        } else {
            ReaderComposablesKt.drawDivider((Composer) first, ComposeUtils.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
