/*
 * Describes one pointer's change between two input frames. It holds the current and previous time,
 * position and pressed state, plus pressure, pointer type, scroll, scale, pan values and optional
 * historical samples. consume and isConsumed follow the next link to the last change in the chain
 * and act on that change. As a result, every change linked to the same tail shares one consumed
 * state. The second constructor always starts unconsumed and also sets the history list and
 * eventPosition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {
    /**
     * When set, consumption is read and written on the linked change instead of on this one.
     */
    public PointerInputChange next;
    /**
     * May be null; getHistorical then returns EmptyItems.INSTANCE instead.
     */
    public ArrayList historical;
    public long eventPosition;
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    /**
     * Both flags start from the constructor's consumed argument and are set together by consume;
     * isConsumed reports true if either one is set.
     */
    public boolean consumedSelf;
    public boolean consumedAny;

    public PointerInputChange(
        long id, long uptimeMillis, long position, boolean pressed, float pressure,
        long previousUptimeMillis, long previousPosition, boolean previousPressed,
        boolean consumed, int type, long scrollDelta, float scaleFactor, long panOffset
    ) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        // Stays 0 unless the second constructor overwrites it.
        this.eventPosition = 0L;
        this.consumedSelf = consumed;
        this.consumedAny = consumed;
    }

    public final void consume() {
        PointerInputChange next = this.next;
        if (next == null) {
            this.consumedSelf = true;
            this.consumedAny = true;
            return;
        }
        if (next != null) {
            next.consume();
        }
    }

    public final List getHistorical() {
        List historical = this.historical;
        return historical == null ? EmptyItems.INSTANCE : historical;
    }

    public final boolean isConsumed() {
        PointerInputChange next = this.next;
        // For example, with a.next = b and b.next = null, a.consume() sets b's flags, and
        // a.isConsumed() then returns true while a's own flags stay false.
        return next != null ? next.isConsumed()
            : this.consumedSelf || this.consumedAny;
    }

    @Override
    public final String toString() {
        // Long-packed values such as the id, positions, scroll and pan are shown through
        // formatters rather than printed as raw longs.
        String idText = FlowBuilder.formatId(this.id);
        String positionText = OffsetFormatter.format(this.position);
        String previousPositionText = OffsetFormatter.format(this.previousPosition);
        boolean consumed = this.isConsumed();
        String typeText = PointerTypeFormatter.format(this.type);
        List historicalList = this.getHistorical();
        String scrollDeltaText = OffsetFormatter.format(this.scrollDelta);
        String panOffsetText = OffsetFormatter.format(this.panOffset);
        return "PointerInputChange(id=" + idText + ", uptimeMillis=" + this.uptimeMillis +
            ", position=" + positionText + ", pressed=" + this.pressed + ", pressure=" + this.pressure +
            ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + previousPositionText +
            ", previousPressed=" + this.previousPressed + ", isConsumed=" + consumed + ", type=" + typeText +
            ", historical=" + historicalList + ", scrollDelta=" + scrollDeltaText + ", scaleFactor=" + this.scaleFactor +
            ", panOffset=" + panOffsetText + ")";
    }

    public PointerInputChange(
        long id, long uptimeMillis, long position, boolean pressed, float pressure,
        long previousUptimeMillis, long previousPosition, boolean previousPressed,
        int type, ArrayList historical,
        long scrollDelta, float scaleFactor, long panOffset, long eventPosition
    ) {
        // Delegates with consumed set to false, so both consumed flags start false.
        this(
            id, uptimeMillis, position, pressed, pressure,
            previousUptimeMillis, previousPosition, previousPressed,
            false,
            type, scrollDelta, scaleFactor, panOffset
        );
        this.historical = historical;
        this.eventPosition = eventPosition;
    }
}
