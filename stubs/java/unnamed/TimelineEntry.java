// Stand-in for Media3's MediaSourceInfoHolder.
package unnamed;

public interface TimelineEntry {
    Timeline getTimeline();

    Object getUid();
}
