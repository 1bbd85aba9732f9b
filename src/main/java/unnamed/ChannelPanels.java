package unnamed;

/**
 * The channel list panels the player screen calls: the full style with the guide
 * (ReaderComposablesKt.drawDetailScreen) and the compact list (drawCompactPanel), their arguments
 * in the same order.
 */
public final class ChannelPanels {
    private ChannelPanels() {
    }

    public static void guide(ChannelListState state, ChannelItem playing, FocusCoordinator focus, ChannelItem focused, java.util.List epg, String clock, Action1 onFocus,
            Action1 onSelect, ActionBlock onClose, Action1 onPageSize, Modifier modifier, Composer composer, int changed) {
        ReaderComposablesKt.drawDetailScreen(state, ChannelRow.of(state, playing), focus, ChannelRow.of(state, focused), epg, clock, onFocus::invoke, onSelect::invoke,
                onClose::invoke, onPageSize::invoke, UiModifier.of(modifier), composer, changed);
    }

    public static void list(ChannelListState state, Action1 onFocus, Action1 onSelect, Action1 onPageSize, Modifier modifier, Composer composer, int changed) {
        ReaderComposablesKt.drawCompactPanel(state, onFocus::invoke, onSelect::invoke, onPageSize::invoke, UiModifier.of(modifier), composer, changed);
    }
}
