// Stand-in for a merged holder: kotlin.ResultKt's throwOnFailure (L) and Compose's Spacer.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void L(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
