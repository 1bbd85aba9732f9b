/*
 * An Effect that wraps one ChannelItem. equality, hashCode and toString all come from that
 * channel, so two Tune values with equal channels are equal and hash alike.
 */
package unnamed;

public final class Tune implements Effect {
    public final ChannelItem channel;

    public Tune(ChannelItem channel) {
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference counts as equal without consulting the channel.
        if (this != other) {
            if (other instanceof Tune) {
                Tune tune = (Tune) other;
                if (this.channel.equals(tune.channel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public final String toString() {
        return "Tune(channel=" + this.channel + ")";
    }
}
