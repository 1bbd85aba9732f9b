// Stand-in for Compose's FocusRequester (the name DelayedRetryTask uses).
package unnamed;

public class RetryTarget {
    UiNode node;

    /** Moves focus to the node this requester is attached to; false when it is in no screen. */
    public boolean requestFocus() {
        UiNode n = node;
        return n != null && ComposeView.focus(n);
    }
}
