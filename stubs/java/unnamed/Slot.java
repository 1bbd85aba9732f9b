// Stand-in for the saver state rememberNavBackStack builds (no saved instance state is restored here).
package unnamed;

public final class Slot {
}
