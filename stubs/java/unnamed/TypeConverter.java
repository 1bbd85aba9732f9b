// Stand-in for Compose's Saver(save, restore) (no saved instance state is restored here).
package unnamed;

public final class TypeConverter {
    public TypeConverter(ReaderAdapter save, ChannelHandler restore, byte kind) {
    }
}
