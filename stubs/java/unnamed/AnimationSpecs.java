// Stand-in for the merged static holder that carries kotlin.io's closeFinally and the release card's changelog dialog.
package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import tv.onyx.gate.data.ChangelogDto;
import tv.onyx.gate.data.ChangelogItemDto;

public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The changelog dialog of an offered build: its title, build, changes and a close item. */
    public static void show(String title, int build, ChangelogDto changelog, ActionBlock onHide, Modifier modifier, Composer composer, int changed) {
        UiNode.start(composer, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        UiNode.start(composer, ModifierCompanion.INSTANCE).text = title;
        composer.endGroup(true);
        UiNode.start(composer, ModifierCompanion.INSTANCE).text = Strings.current().buildLabel(build);
        composer.endGroup(true);
        for (ChangelogItemDto item : changelog.getItems()) {
            UiNode.start(composer, ModifierCompanion.INSTANCE).text = "• " + item.getText();
            composer.endGroup(true);
        }
        UiNode.start(composer, ModifierCompanion.INSTANCE.then(Modifier.CLICK, onHide)).text = Strings.current().closeLabel();
        composer.endGroup(true);
        composer.endGroup(true);
    }
}
