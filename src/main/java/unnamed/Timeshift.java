/*
 * Holds a playback position as an immutable value: whether play is Live or Shifted, the UTC
 * position, how far behind live it is, and a pending target time. The masked constructor and
 * copyWith both build new instances through the main constructor, which rejects a null mode via
 * getClass.
 */
package unnamed;

public final class Timeshift {
    public final long behindLive;
    public final PlaybackState mode;
    public final Long pendingTargetUtc;
    public final Long positionUtc;

    public Timeshift(Long positionUtc, long behindLive, int defaults) {
        // Mask bits: 1 gives Live (otherwise Shifted), 2 a null position, 4 zero behindLive.
        // pendingTargetUtc always starts null. With defaults = 7 the result is Live, null, 0.
        this((defaults & 1) != 0 ? PlaybackState.Live : PlaybackState.Shifted, (defaults & 2) != 0 ? null : positionUtc, (defaults & 4) != 0 ? 0L : behindLive, null);
    }

    /**
     * Bits 1, 2 and 4 of keep retain the old mode, position and behindLive, and a clear bit takes
     * the argument instead. pendingTargetUtc is always carried over, so copyWith cannot change it.
     * For example, copyWith(t, Live, null, 0, 6) changes only the mode.
     */
    public static Timeshift copyWith(Timeshift timeshift, PlaybackState mode, Long positionUtc, long behindLive, int keep) {
        PlaybackState newMode = (keep & 1) != 0 ? timeshift.mode : mode;
        Long newPositionUtc = (keep & 2) != 0 ? timeshift.positionUtc : positionUtc;
        long newBehindLive = (keep & 4) != 0 ? timeshift.behindLive : behindLive;
        Long pendingTargetUtc = timeshift.pendingTargetUtc;
        // A null timeshift or a null chosen mode throws NullPointerException here.
        timeshift.getClass();
        newMode.getClass();
        return new Timeshift(newMode, newPositionUtc, newBehindLive, pendingTargetUtc);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeshift)) {
            return false;
        }
        Timeshift timeshift = (Timeshift) obj;
        return this.mode == timeshift.mode && ObjectUtils.areEqual(this.positionUtc, timeshift.positionUtc) && this.behindLive == timeshift.behindLive && ObjectUtils.areEqual(this.pendingTargetUtc, timeshift.pendingTargetUtc);
    }

    public final int hashCode() {
        int modeHash = this.mode.hashCode() * 31;
        Long position = this.positionUtc;
        int positionHash = position == null ? 0 : position.hashCode();
        long behind = this.behindLive;
        // behindLive is folded to an int by xoring its two halves, the same way Long.hashCode
        // does.
        int result = (((modeHash + positionHash) * 31) + ((int) (behind ^ (behind >>> 32)))) * 31;
        Long pending = this.pendingTargetUtc;
        return result + (pending != null ? pending.hashCode() : 0);
    }

    public final String toString() {
        return "Timeshift(mode=" + this.mode + ", positionUtc=" + this.positionUtc + ", behindLive=" + this.behindLive + ", pendingTargetUtc=" + this.pendingTargetUtc + ")";
    }

    public Timeshift(PlaybackState mode, Long positionUtc, long behindLive, Long pendingTargetUtc) {
        mode.getClass();
        this.mode = mode;
        this.positionUtc = positionUtc;
        this.behindLive = behindLive;
        this.pendingTargetUtc = pendingTargetUtc;
    }
}
