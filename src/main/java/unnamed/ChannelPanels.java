package unnamed;

/**
 * The channel list panels: the full style with the guide, and the compact list. The panels
 * themselves are the channel list's (ReaderComposablesKt, issue of the channel list); until they
 * join, each shows its title and hint.
 */
public final class ChannelPanels {
    private ChannelPanels() {
    }

    public static void guide(ChannelListState state, ChannelItem playing, FocusCoordinator focus, ChannelItem focused, java.util.List epg, String clock, Action1 onFocus,
            Action1 onSelect, ActionBlock onClose, Action1 onPageSize, Modifier modifier, Composer composer, int changed) {
        list(state, onFocus, onSelect, onPageSize, modifier, composer, changed);
    }

    public static void list(ChannelListState state, Action1 onFocus, Action1 onSelect, Action1 onPageSize, Modifier modifier, Composer composer, int changed) {
        ScreenUi.panel(modifier, composer);
        ScreenUi.text(state.title, composer);
        ScreenUi.text(state.hint, composer);
        composer.endGroup(true);
    }
}
