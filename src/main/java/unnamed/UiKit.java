package unnamed;

/** A merged holder: Compose's Modifier.focusRequester and the favourites editor (its issue joins it here; until then it shows nothing). */
public final class UiKit {
    private UiKit() {
    }

    public static UiModifier focusRequester(Modifier modifier, FocusRequesterRef requester) {
        return modifier.then(Modifier.FOCUS_REQUESTER, requester);
    }

    public static void channelEditor(EditorState state, EditorCallbacks callbacks, boolean canEdit, Modifier modifier, boolean enabled, Composer composer, int changed) {
    }
}
