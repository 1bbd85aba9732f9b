// Stand-in for Compose's Arrangement holder: Start and Top.
package unnamed;

public final class Arrangement {
    public static final ArrangementOrBrush Start = new ArrangementOrBrush(1);
    public static final ArrangementOrBrush Top = new ArrangementOrBrush(2);

    private Arrangement() {
    }
}
