// Stand-in for a merged holder; here Compose's Spacer.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
