/*
 * Forwards a cause, an optional message and an int flag directly to ErrorBase's constructors.
 */
package unnamed;

public final class WrappedException extends ErrorBase {

	public WrappedException(Exception cause, int flag) {
		super(cause, flag);
	}

	public WrappedException(String message, Exception cause, int flag) {
		super(message, cause, flag);
	}
}
