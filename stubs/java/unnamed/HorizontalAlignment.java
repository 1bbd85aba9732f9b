// Stand-in for Compose's Arrangement alignment lambda under the name PinEntryKt uses.
package unnamed;

public final class HorizontalAlignment {
    public HorizontalAlignment(byte kind) {
    }
}
