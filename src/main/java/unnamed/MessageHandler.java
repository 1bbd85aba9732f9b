/*
 * Declares a callback that takes an int message code and an object payload.
 */
package unnamed;

public interface MessageHandler {
    public void handleMessage(int what, Object obj);
}
