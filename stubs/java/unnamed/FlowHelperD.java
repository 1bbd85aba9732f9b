// Stand-in for the type of Compose's Composer.Empty marker.
package unnamed;

public final class FlowHelperD {
    FlowHelperD() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
