package unnamed;

/** Which remote the help panel draws: the full one or the basic one. */
public enum RemoteMode {
    Full,
    Basic
}
