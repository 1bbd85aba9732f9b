// Stand-in for Media3's AnalyticsListener.
package unnamed;

public interface MediaSink {
    default void onSeekStarted(EventInfo eventInfo) {
    }
}
