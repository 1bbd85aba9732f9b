// Stand-in for the save lambda of rememberNavBackStack's saver (no saved instance state is restored here).
package unnamed;

public final class ReaderAdapter {
    public ReaderAdapter(SlotReader reader, DispatcherHolder holder, byte kind) {
    }
}
