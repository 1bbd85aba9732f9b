// Stand-in for the PrefetchScheduler Compose uses under Robolectric: it schedules nothing.
package unnamed;

public final class NoopTracker implements ViewTracker {
}
