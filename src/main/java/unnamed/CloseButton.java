/*
 * Draws a clickable node holding one muted glyph in the header text style; a click calls onClose.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The close button of the wide channel list. */
public final class CloseButton {
    private CloseButton() {
    }

    public static void draw(int changed, Function0 onClose, Composer composer, UiModifier modifier) {
        UiNode.start(composer, InteractionModifiers.clickable(0, onClose, composer, modifier));
        Texts.Text("\u2715", null, ChannelListColors.textMuted, 0L, 0L, null, 0L, 0, false, 1, 0, null, ListTextStyles.header, composer, 0, 0, 0);
        // Ends the group that UiNode.start opened.
        composer.endGroup(true);
    }
}
