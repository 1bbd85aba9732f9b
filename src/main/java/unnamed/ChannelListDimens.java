package unnamed;

/** Dimensions of the channel list and guide overlay. */
public final class ChannelListDimens {
    /** Hairline of borders and dividers. */
    public static final float hairline = Dimens.borderWidth;

    private ChannelListDimens() {
    }
}
