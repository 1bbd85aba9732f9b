package unnamed;

import java.util.List;

/** The footer's key hints: one caption per hint, in a row. */
public final class FooterHints {
    private FooterHints() {
    }

    public static void draw(List hints, UiModifier modifier, Composer composer, int changed) {
        UiNode.start(composer, modifier);
        for (Object hint : hints) {
            Texts.Text(Strings.current().sectionLabel((Section) hint), null, ChannelListColors.textMuted, 0L, 0L, null, 0L, 0, false, 1, 0, null, ListTextStyles.caption, composer, 0, 0, 0);
        }
        composer.endGroup(true);
    }
}
