// Stand-in for Media3's AudioAttributes (content type).
package unnamed;

public final class AnalyticsFactory {
    public final int contentType;

    public AnalyticsFactory(int contentType) {
        this.contentType = contentType;
    }
}
