package unnamed;

/** The catch-up stream URL of a channel at a UTC second, or null. */
public interface UriResolver {
    Object resolve(ChannelItem channel, Long utcSeconds);

    /** A catch-up URL: the live URL with the start (utc) and the current time (lutc) appended. */
    static String catchup(String liveUrl, long utcSeconds, long nowSeconds) {
        return liveUrl + (liveUrl.indexOf('?') >= 0 ? '&' : '?') + "utc=" + utcSeconds + "&lutc=" + nowSeconds;
    }
}
