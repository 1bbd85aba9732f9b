package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The player screen's controller, with only what the key reducer uses. The effects are left to
 * the screen's view model (start and playback work), which joins them to the player.
 */
public abstract class Client {
    public final DataSource dataSource;
    public final Browser channelBrowser;
    public final Player player;
    public final StateFlow fallbackChannel;
    public ChannelItem pendingChannel;

    protected Client(DataSource dataSource, StateFlow channels, StateFlow playerState, StateFlow fallbackChannel) {
        this.dataSource = dataSource;
        this.channelBrowser = new Browser(new Channels(channels));
        this.player = new Player(new Playback(playerState));
        this.fallbackChannel = fallbackChannel;
    }

    public abstract void tune(ChannelItem channel, boolean zap);

    public abstract boolean isPlayable(ChannelItem channel);

    public abstract void seek(long offsetSeconds);

    public abstract void back();

    public abstract void refresh();

    public abstract void scrub(int direction);

    public abstract void overlay();

    public abstract void select(ChannelItem item);

    public static final class Browser {
        public final Channels recents;

        Browser(Channels recents) {
            this.recents = recents;
        }
    }

    public static final class Channels {
        public final StateFlow list;

        Channels(StateFlow list) {
            this.list = list;
        }
    }

    public static final class Player {
        public final Playback playback;

        Player(Playback playback) {
            this.playback = playback;
        }
    }

    public static final class Playback {
        public final StateFlow state;

        Playback(StateFlow state) {
            this.state = state;
        }
    }
}
