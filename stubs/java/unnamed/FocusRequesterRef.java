// Stand-in for Compose's FocusRequester under MediaUtils' name; RetryTarget holds the logic.
package unnamed;

public final class FocusRequesterRef extends RetryTarget {
}
