// Stand-in for the shrinker's merged analytics events; 17 is a seek start.
package unnamed;

public final class EventCallback {
    public final EventInfo eventInfo;
    public final byte kind;

    public EventCallback(EventInfo eventInfo, byte kind) {
        this.eventInfo = eventInfo;
        this.kind = kind;
    }

    public final void invoke(MediaSink listener) {
        if (kind == 17) {
            listener.onSeekStarted(eventInfo);
        }
    }
}
