// Stand-in for Media3's SystemHandlerWrapper.SystemMessage.
package unnamed;

import android.os.Message;

public final class HandlerMessage {
    public Message message;

    /**
     * This drops the message but, unlike Media3, does not return this holder to a pool.
     */
    public final void send() {
        message.sendToTarget();
        message = null;
    }
}
