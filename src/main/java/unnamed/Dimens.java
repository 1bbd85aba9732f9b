package unnamed;

/** The app's shared dimensions. */
public final class Dimens {
    public static final float borderWidth = 1.0f;

    private Dimens() {
    }
}
