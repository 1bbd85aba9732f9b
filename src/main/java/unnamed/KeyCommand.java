package unnamed;

/** A remote key as the player screen understands it. */
public enum KeyCommand {
    Back,
    Select,
    Left,
    Right,
    Up,
    Down,
    ChannelUp,
    ChannelDown,
    Menu,
    Info,
    Guide,
    Edit,
    Favourite,
    Settings,
    Audio,
    PlayPause,
    Play,
    Pause,
    Rewind,
    FastForward,
    Refresh
}
