package unnamed;

/** What a remote key asks the screen's controller to do. */
public interface Effect {
}
