// Stand-in for Kotlin's Function1 under the shrinker's name; Action1 is the same function type.
package unnamed;

public interface EventHandler extends Action1 {
    /** invoke under the name CounterAction calls. */
    default Object handle(Object value) {
        return invoke(value);
    }
}
