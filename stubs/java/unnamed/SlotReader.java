// Stand-in for rememberNavBackStack's saver configuration (no saved instance state is restored here).
package unnamed;

public final class SlotReader {
    public SlotReader(Slot slot, byte kind) {
    }
}
