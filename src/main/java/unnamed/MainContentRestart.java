/*
 * Stores the player screen's arguments and the caller's changed flags, so that invoke can call
 * MediaUtils.renderMainContent again with the same values and the composer it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Reruns the player screen with its arguments (its restart group's block). */
public final class MainContentRestart implements Function2<Object, Object, Object> {
    public final String screenTitle;
    public final ActionBlock onBack;
    public final long listState;
    public final boolean isPlaying;
    public final AppRelease selectedItem;
    public final ActionBlock filterMode;
    public final PlaylistAddress sourceMetadata;
    public final boolean showOverlay;
    public final ActionBlock exit;
    public final UiModifier modifier;
    /**
     * The caller's changed flags; invoke passes them on with bit 0 set.
     */
    public final int changed;

    public MainContentRestart(String screenTitle, ActionBlock onBack, long listState, boolean isPlaying, AppRelease selectedItem, ActionBlock filterMode,
            PlaylistAddress sourceMetadata, boolean showOverlay, ActionBlock exit, UiModifier modifier, int changed) {
        this.screenTitle = screenTitle;
        this.onBack = onBack;
        this.listState = listState;
        this.isPlaying = isPlaying;
        this.selectedItem = selectedItem;
        this.filterMode = filterMode;
        this.sourceMetadata = sourceMetadata;
        this.showOverlay = showOverlay;
        this.exit = exit;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The first argument is cast to ComposerHandle before the call. The force argument is
        // never read, and the result is always Unit.
        MediaUtils.renderMainContent(screenTitle, onBack, listState, isPlaying, selectedItem, filterMode, sourceMetadata, showOverlay, exit, modifier,
                (ComposerHandle) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
