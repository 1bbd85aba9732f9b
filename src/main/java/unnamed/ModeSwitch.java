package unnamed;

/** Closes the settings screen (0) or the editor (1): back to the mode it was opened from. */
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
        mode.setValue(previousMode.getValue());
        previousMode.setValue(Mode.None);
        return kotlin.Unit.INSTANCE;
    }
}
