// Stand-in for Media3's AnalyticsListener.EventTime.
package unnamed;

/**
 * Only realtimeMs is kept, while Media3's EventTime also carries timeline and playback position
 * fields.
 */
public final class EventInfo {
    public final long realtimeMs;

    public EventInfo(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
