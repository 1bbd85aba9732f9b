// Stand-in for a merged lambda class: ComposeUiNode's setters, and ReaderComposablesKt's restart lambdas (kinds 14, 15).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e8 implements Function2<Object, Object, Object> {
    final NodeSetter setter;
    private final int changed;
    private final byte kind;

    e8(NodeSetter setter) {
        this.setter = setter;
        this.changed = 0;
        this.kind = -1;
    }

    public e8(int changed, byte kind) {
        this.setter = null;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (setter != null) {
            setter.apply((UiNode) first, second);
        } else if (kind == 14) {
            ReaderComposablesKt.drawHeaderLogo((Composer) first, ComposeUtils.updateChangedFlags(changed | 1));
        } else {
            ReaderComposablesKt.drawDivider((Composer) first, ComposeUtils.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
