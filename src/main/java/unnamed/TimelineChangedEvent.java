/*
 * Listener event that hands its stored timeline and reason to onTimelineChanged. The invoke
 * argument must be a PlayerEventListener, or the cast throws.
 */
package unnamed;

public final class TimelineChangedEvent implements ListenerEvent {
    public final int reason;
    public final TimelineItem timeline;

    public TimelineChangedEvent(TimelineItem timeline, int reason) {
        this.timeline = timeline;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.reason;
        ((PlayerEventListener) obj).onTimelineChanged(this.timeline, i);
    }
}
