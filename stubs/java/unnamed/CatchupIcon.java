// Stand-in for the app's catch-up icon (a drawing: an empty node here).
package unnamed;

public final class CatchupIcon {
    private CatchupIcon() {
    }

    public static void draw(int changed, int defaults, Composer composer, UiModifier modifier) {
        UiNode.start(composer, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        composer.endGroup(true);
    }
}
