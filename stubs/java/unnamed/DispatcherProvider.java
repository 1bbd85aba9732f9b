// Stand-in for Compose's Modifier.Companion under MainContentLambda's name.
package unnamed;

public final class DispatcherProvider extends Modifier {
    DispatcherProvider() {
    }
}
