/*
 * Emits the newer-build offer as one node holding the header title and the given title, then
 * clickable items for install, permission, changelog, later and skip, in that order. Each item's
 * label comes from the current string table, and a click runs the matching action block.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import tv.onyx.gate.data.ChangelogDto;

/** The offer of a newer build on the main screen: its heading, name and actions. */
public final class ReleaseCard {
    private ReleaseCard() {
    }

    public static void show(String title, HeaderInfo header, ChangelogDto changelog, boolean changelogShown, ActionBlock onInstall,
            ActionBlock onPermission, ActionBlock onChangelog, ActionBlock onLater, ActionBlock onSkip, Modifier modifier,
            Composer composer, int changed) {
        // A null modifier falls back to the empty companion modifier; the node opened here is
        // closed by the final endGroup.
        UiNode.start(composer, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        text(header.title, composer);
        text(title, composer);
        StringTable strings = Strings.current();
        item(strings.installLabel(), onInstall, composer);
        item(strings.permissionLabel(), onPermission, composer);
        // The changelog item only while the changelog dialog is closed.
        if (!changelogShown) item(strings.changelogLabel(), onChangelog, composer);
        item(strings.laterLabel(), onLater, composer);
        item(strings.skipLabel(), onSkip, composer);
        composer.endGroup(true);
    }

    private static void text(String text, Composer composer) {
        UiNode.start(composer, ModifierCompanion.INSTANCE).text = text;
        composer.endGroup(true);
    }

    /**
     * Each child opens its own node and closes it at once, which keeps the outer node's group
     * balanced.
     */
    private static void item(String label, Function0 onClick, Composer composer) {
        UiNode.start(composer, ModifierCompanion.INSTANCE.then(Modifier.CLICK, onClick)).text = label;
        composer.endGroup(true);
    }
}
