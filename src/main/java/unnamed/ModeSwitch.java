package unnamed;

/** The settings' way into the favourites editor (0), and the editor's close (1): back to the mode it was opened from. */
public final class ModeSwitch implements ActionBlock {
    public final StateHolder previousMode;
    public final StateHolder mode;
    public final byte kind;

    public ModeSwitch(StateHolder previousMode, StateHolder mode, byte kind) {
        this.previousMode = previousMode;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        if (kind == 0) {
            // The settings' "Manage": the favourites editor, with the settings as its parent.
            previousMode.setValue(mode.getValue());
            mode.setValue(Mode.Editor);
            return kotlin.Unit.INSTANCE;
        }
        mode.setValue(previousMode.getValue());
        previousMode.setValue(Mode.None);
        return kotlin.Unit.INSTANCE;
    }
}
