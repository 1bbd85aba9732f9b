package unnamed;

/** Holds the session's message sink for format reports. */
public final class FormatRegistry {
    public final MessageSink sink;

    public FormatRegistry(MessageSink sink) {
        this.sink = sink;
    }
}
