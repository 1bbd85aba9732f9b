// Stand-in for Kotlin's Function1 under the shrinker's name; Action1 is the same function type.
package unnamed;

public interface EventHandler extends Action1 {
}
