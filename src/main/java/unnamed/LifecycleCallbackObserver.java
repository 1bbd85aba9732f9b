/*
 * Maps lifecycle events onto a controller. Create launches a coroutine in scope with the holder,
 * controller and source. Start first opens the callbacks' latch and then starts the controller,
 * stop stops it and destroy releases it. Pause, resume and any-events are ignored, and any other
 * event value goes to Failures.unexpectedBranch.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleCallbackObserver implements LifecycleEventListener {

    public final TaskScope scope;
    public final CallbackHolder callbacks;
    public final LifecycleController controller;
    public final StateRef listenerHolder;

    public LifecycleCallbackObserver(TaskScope scope, CallbackHolder callbacks, LifecycleController controller, StateRef listenerHolder) {
        this.scope = scope;
        this.callbacks = callbacks;
        this.controller = controller;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
                {
                    Coroutines.launch(scope, null, new CoroutineBlock(listenerHolder, this.controller, source, this, null, (byte) 10), 1);
                    return;
                }
            case ON_START:
                {
                    CallbackHolder callbacks = this.callbacks;
                    if (callbacks != null) {
                        // The latch is opened before the controller starts, so every waiter gets
                        // resumeWith before start is called.
                        ResumeLatch latch = (ResumeLatch) callbacks.latch;
                        synchronized (latch.lock) {
                            if (!latch.isOpen()) {
                                // Swap the waiting list with the spare one, then resume everything that was waiting.
                                ArrayList waiting = (ArrayList) latch.waiting;
                                latch.waiting = (ArrayList) latch.spare;
                                latch.spare = waiting;
                                // open is set before the waiters resume, so a waiter that checks
                                // the latch again sees it open. The swap makes the old spare list
                                // the new waiting list, and the resumed list is cleared afterwards
                                // so it can serve as the spare next time.
                                latch.open = true;
                                int size = waiting.size();
                                for (int i = 0; i < size; i++) {
                                    ((Resumable) waiting.get(i)).resumeWith(UnitValue.INSTANCE);
                                }
                                waiting.clear();
                            }
                        }
                    }
                    this.controller.start();
                    return;
                }
            case ON_STOP:
                this.controller.stop();
                return;
            case ON_DESTROY:
                this.controller.release();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default:
                Failures.unexpectedBranch();
                break;
        }
    }
}
