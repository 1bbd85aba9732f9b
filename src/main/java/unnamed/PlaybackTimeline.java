/*
 * Timeline queried by position for values and segments, with duration, spec and liveness.
 */
package unnamed;

public interface PlaybackTimeline {
    Object getCurrent();

    long getDuration();

    TypeConverter getSpec();

    Object getValueAt(long position);

    boolean isLive();

    boolean hasSegmentAt(long position);

    SegmentRange getSegmentAt(long position);
}
