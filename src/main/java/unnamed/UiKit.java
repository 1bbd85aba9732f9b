package unnamed;

/** A merged holder: Compose's Modifier.focusRequester and the favourites editor. */
public final class UiKit {
    private UiKit() {
    }

    public static UiModifier focusRequester(Modifier modifier, FocusRequesterRef requester) {
        return modifier.then(Modifier.FOCUS_REQUESTER, requester);
    }

    /**
     * The favourites editor: a row per channel with its star; while it can edit (and no task runs),
     * OK on a row adds the channel to the favourites or removes it. Close goes back.
     */
    public static void channelEditor(EditorState state, EditorCallbacks callbacks, boolean canEdit, Modifier modifier, boolean enabled, Composer composer, int changed) {
        StringTable strings = Strings.current();
        RetryTarget first = enabled ? ScreenUi.focusOnShow(composer) : null;
        ScreenUi.panel(modifier, composer);
        ScreenUi.text(strings.editLabel(), composer);
        for (int i = 0; i < state.channels.size(); i++) {
            ChannelItem channel = state.channels.get(i);
            String row = strings.favouriteRow(state.favouriteIds.contains(channel.id), channel.name);
            composer.startGroup(i);
            if (canEdit && enabled) {
                ScreenUi.button(row, () -> callbacks.onStar.invoke(channel), i == 0 ? first : null, composer);
            } else {
                ScreenUi.text(row, composer);
            }
            composer.endGroup(false);
        }
        ScreenUi.button(strings.closeLabel(), callbacks.onSwitch, canEdit && enabled ? null : first, composer);
        composer.endGroup(true);
    }
}
