package unnamed;

/** The screen over the player; None is the bare player. The ordinals are used (1 Channels, 2 Recent). */
public enum Mode {
    None,
    Channels,
    Recent,
    Guide,
    Audio,
    Settings,
    Groups,
    Context,
    Editor
}
