// Stand-in for the shrinker's merged static helpers (MutableStateFlow(value)).
package unnamed;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static MutableStateFlow wrapNullable(Object value) {
        return new MutableStateFlow(value);
    }
}
