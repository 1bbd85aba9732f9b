// Stand-in for kotlin.Pair under the names the key reducer reads (first = state, second = effect).
package unnamed;

public final class StateAndEffect {
    public final Object state;
    public final Object effect;

    public StateAndEffect(Object state, Object effect) {
        this.state = state;
        this.effect = effect;
    }
}
