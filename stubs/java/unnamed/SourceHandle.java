// Stand-in for a Media3 MediaSource of one media item: its URL, data source and one-window timeline.
package unnamed;

public final class SourceHandle {
    public static final Object PERIOD_UID = new Object();
    public final TimelineItem item;
    public final String url;
    public final HttpFactory http;
    public final Timeline timeline = new Timeline() {
        @Override
        public int getIndexOfPeriod(Object uid) {
            return uid == PERIOD_UID ? 0 : -1;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            period.uid = setIds ? PERIOD_UID : null;
            period.windowIndex = 0;
            return period;
        }

        @Override
        public int getPeriodCount() {
            return 1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return PERIOD_UID;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            // Only these fields are set, unlike Media3's single-period timeline, which also sets
            // duration, seekability and media item; other fields keep what the passed window held.
            window.uid = Window.SINGLE_WINDOW_UID;
            window.windowStartTimeMs = ExoPlayerImpl.TIME_UNSET;
            window.elapsedRealtimeEpochOffsetMs = ExoPlayerImpl.TIME_UNSET;
            window.defaultPositionUs = 0L;
            window.firstPeriodIndex = 0;
            window.lastPeriodIndex = 0;
            return window;
        }

        @Override
        public int getWindowCount() {
            return 1;
        }
    };

    public SourceHandle(TimelineItem item, HttpFactory http) {
        this.item = item;
        this.url = item.spec.uri.toString();
        this.http = http;
    }
}
