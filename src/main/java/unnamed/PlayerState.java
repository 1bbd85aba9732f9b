/*
 * Holds one immutable snapshot of playback, so every change builds a new instance through copy or
 * the constructor. equals decides whether two snapshots differ. copy cannot change the channel, so
 * switching channels needs the seven-argument constructor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The playback controller's state: channel, loading, video info, audio tracks, retries, error and
 * timeshift. copy's mask: a set bit keeps the field (2 pending, 4 videoInfo, 8 tracks, 16 retries,
 * 32 error, 64 timeshift); the channel is always kept.
 */
public final class PlayerState {
    public final ChannelItem channel;
    /** The same channel; MainActivity reads it under this name. */
    public final ChannelItem current;
    public final boolean pending;
    public final VideoFormat videoInfo;
    public final List tracks;
    public final Retries retries;
    public final PlaybackError error;
    public final Timeshift timeshift;

    public PlayerState() {
        // The idle state has no channel, is not pending, has no video info, retries or error, uses
        // EmptyLists.EMPTY for tracks, and has a timeshift built from null, 0 and 15.
        this(null, false, null, EmptyLists.EMPTY, null, null, new Timeshift(null, 0L, 15));
    }

    public PlayerState(ChannelItem channel, boolean pending, VideoFormat videoInfo, List tracks, Retries retries, PlaybackError error, Timeshift timeshift) {
        this.channel = channel;
        // current is the same reference as channel, so the two never disagree, and equals,
        // hashCode and toString need not include it.
        this.current = channel;
        this.pending = pending;
        this.videoInfo = videoInfo;
        this.tracks = tracks;
        this.retries = retries;
        this.error = error;
        this.timeshift = timeshift;
    }

    public static PlayerState copy(PlayerState state, boolean pending, VideoFormat videoInfo, List tracks, Retries retries, PlaybackError error, Timeshift timeshift, int mask) {
        // Each field follows its own bit. For mask 10 (2 | 8), the result keeps state's pending
        // and tracks and takes the other four fields from the arguments. With mask 0, every
        // argument is used.
        return new PlayerState(state.channel,
                (mask & 2) != 0 ? state.pending : pending,
                (mask & 4) != 0 ? state.videoInfo : videoInfo,
                (mask & 8) != 0 ? state.tracks : tracks,
                (mask & 16) != 0 ? state.retries : retries,
                (mask & 32) != 0 ? state.error : error,
                (mask & 64) != 0 ? state.timeshift : timeshift);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlayerState)) return false;
        PlayerState o = (PlayerState) obj;
        // channel and error are compared by reference and the rest by value, so two states holding
        // equal but distinct ChannelItem objects are not equal.
        return channel == o.channel && pending == o.pending && Objects.equals(videoInfo, o.videoInfo) && Objects.equals(tracks, o.tracks)
                && Objects.equals(retries, o.retries) && error == o.error && Objects.equals(timeshift, o.timeshift);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(channel, pending, videoInfo, tracks, retries, error, timeshift);
    }

    @Override
    public final String toString() {
        return "PlayerState(channel=" + channel + ", pending=" + pending + ", videoInfo=" + videoInfo + ", tracks=" + tracks
                + ", retries=" + retries + ", error=" + error + ", timeshift=" + timeshift + ")";
    }
}
