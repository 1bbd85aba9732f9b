// Stand-in for the app's header logo mark (a drawing: an empty node here).
package unnamed;

public final class LogoMark {
    private LogoMark() {
    }

    public static void draw(float size, TextStyleSpec style, UiModifier modifier, Composer composer, int changed, int defaults) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
