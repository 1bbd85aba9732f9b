package unnamed;

/** The live stream URL of a channel, or null. */
public interface SourceResolver {
    Object resolve(ChannelItem channel);
}
