package unnamed;

/**
 * The context menu's own items: 0 and 2 close it (back to the mode it was opened from, with no
 * sub-mode), 1 shows or hides the channel numbers and closes it.
 */
public final class MenuAction implements ActionBlock {
    public final StateHolder first;
    public final StateHolder subMode;
    public final StateHolder mode;
    public final byte kind;

    public MenuAction(StateHolder first, StateHolder subMode, StateHolder mode, byte kind) {
        this.first = first;
        this.subMode = subMode;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        if (kind == 1) {
            // first is showNumbers; the list stays open under the menu.
            first.setValue(!(Boolean) first.getValue());
            mode.setValue(subMode.getValue());
            subMode.setValue(Mode.None);
        } else {
            // first is the sub-mode, subMode the previous mode.
            Mode back = (Mode) first.getValue();
            mode.setValue(back != Mode.None ? back : subMode.getValue());
            first.setValue(Mode.None);
        }
        return kotlin.Unit.INSTANCE;
    }
}
