// Stand-in for Media3's MediaSourceInfoHolder.
package unnamed;

public interface TimelineEntry {
    b53 getTimeline();

    Object getUid();
}
