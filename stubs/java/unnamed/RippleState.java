// Stand-in for Compose's FocusRequester under the name PinEntryKt uses.
package unnamed;

public class RippleState extends RetryTarget {
}
