/*
 * Wraps the given int in a RememberedValue inside a snapshot state created by StateHelper.
 */
package unnamed;

public final class RememberedState implements StateSource {
    public final SnapshotState state;

    public RememberedState(int i) {
        this.state = StateHelper.createState(new RememberedValue(i));
    }
}
