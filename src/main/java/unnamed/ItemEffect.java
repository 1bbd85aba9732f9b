package unnamed;

/** Select on a list row in edit mode. */
public final class ItemEffect implements Effect {
    public final ChannelItem item;

    public ItemEffect(ChannelItem item) {
        this.item = item;
    }
}
