// Stand-in for Compose's FocusManager under MediaUtils' name.
package unnamed;

public final class FocusManagerRef {
    final ComposeView view;

    FocusManagerRef(ComposeView view) {
        this.view = view;
    }
}
