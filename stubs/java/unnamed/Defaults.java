// Stand-in for a Compose default-parameter constant.
package unnamed;

public final class Defaults {
    public static final int VALUE = 0;

    private Defaults() {
    }
}
