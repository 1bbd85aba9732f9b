package unnamed;

/**
 * Sets the screen's mode: 8, 15 and 16 close a screen (settings, the full list, the guide), 9 to
 * 12 are the context menu's items (guide, audio, settings, groups), 13 opens the channel list and
 * 14 the context menu.
 */
public final class ModeSetter implements ActionBlock {
    public final StateHolder mode;
    public final byte kind;

    public ModeSetter(StateHolder mode, byte kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        Mode next;
        switch (kind) {
            case 9:
                next = Mode.Guide;
                break;
            case 10:
                next = Mode.Audio;
                break;
            case 11:
                next = Mode.Settings;
                break;
            case 12:
                next = Mode.Groups;
                break;
            case 13:
                next = Mode.Channels;
                break;
            case 14:
                next = Mode.Context;
                break;
            default:
                next = Mode.None;
                break;
        }
        mode.setValue(next);
        return kotlin.Unit.INSTANCE;
    }
}
