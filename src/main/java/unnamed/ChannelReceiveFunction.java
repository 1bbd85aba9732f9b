/*
 * Turns the result of a select receive clause into a ChannelResult. The CLOSED sentinel becomes a
 * ClosedValue that carries the builder's close cause, and any other value is wrapped unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ChannelReceiveFunction extends FunctionReferenceBase implements TriFunction {

	/**
	 * Shared instance with arity 3. Its name and signature strings describe the referenced method.
	 */
	public static final ChannelReceiveFunction PROCESS_RESULT_RECEIVE = new ChannelReceiveFunction(3, SelectBuilder.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

	@Override
	public final Object invoke(Object selectObj, Object ignoredParam, Object result) {
		SelectBuilder select = (SelectBuilder) selectObj;

		AtomicLongFieldUpdater updater = SelectBuilder.UPDATER;
		// Throws NullPointerException before any work if the first argument is null.
		select.getClass();
		// The sentinel is compared by identity, so only that exact object is turned into a
		// ClosedValue.
		if (result == ChannelSentinels.CLOSED) {
			Throwable cause = select.getCloseCause();
			ClosedValue closed = new ClosedValue(cause);
			result = closed;
		}
		ChannelResult channelResult = new ChannelResult(result);
		return channelResult;
	}

	public ChannelReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
