package unnamed;

/** One channel of the playlist: id, name, stream URL template and catch-up days. */
public final class ChannelItem {
    public final String id;
    public final String name;
    public final String urlTemplate;
    public final int catchupDays;

    public ChannelItem(String id, String name, String urlTemplate, int catchupDays) {
        this.id = id;
        this.name = name;
        this.urlTemplate = urlTemplate;
        this.catchupDays = catchupDays;
    }

    @Override
    public final String toString() {
        return "ChannelItem(id=" + id + ", name=" + name + ", catchupDays=" + catchupDays + ")";
    }
}
