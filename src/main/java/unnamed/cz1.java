package unnamed;

/** Dimensions of the channel list and guide overlay. */
public final class cz1 {
    /** Hairline of borders and dividers. */
    public static final float c = Dimens.borderWidth;

    private cz1() {
    }
}
