// Stand-in for a Media3 MediaSource of one media item: its URL, data source and one-window timeline.
package unnamed;

public final class SourceHandle {
    public static final Object PERIOD_UID = new Object();
    public final TimelineItem item;
    public final String url;
    public final HttpFactory http;
    public final b53 timeline = new b53() {
        @Override
        public int b(Object uid) {
            return uid == PERIOD_UID ? 0 : -1;
        }

        @Override
        public z43 f(int periodIndex, z43 period, boolean setIds) {
            period.b = setIds ? PERIOD_UID : null;
            period.c = 0;
            return period;
        }

        @Override
        public int h() {
            return 1;
        }

        @Override
        public Object l(int periodIndex) {
            return PERIOD_UID;
        }

        @Override
        public a53 m(int windowIndex, a53 window, long defaultPositionProjectionUs) {
            window.a = a53.p;
            window.e = ExoPlayerImpl.TIME_UNSET;
            window.f = ExoPlayerImpl.TIME_UNSET;
            window.k = 0L;
            window.m = 0;
            window.n = 0;
            return window;
        }

        @Override
        public int o() {
            return 1;
        }
    };

    public SourceHandle(TimelineItem item, HttpFactory http) {
        this.item = item;
        this.url = item.spec.uri.toString();
        this.http = http;
    }
}
