/*
 * Pointer input handler that, on each invocation, builds a DragGestureBlock from the press and
 * release state holders. It passes the block, the scope and the continuation to Effects.run and
 * returns its result.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final StateHolder pressHandler;
    public final StateHolder releaseHandler;

    public DragGestureHandler(StateHolder pressHandler,StateHolder releaseHandler) {
        this.pressHandler = pressHandler;
        this.releaseHandler = releaseHandler;
    }

    @Override
    public final Object invoke(sa2 scope,f10 continuation) {
        StateHolder releaseHandler = this.releaseHandler;
        StateHolder pressHandler = this.pressHandler;
        return Effects.run(scope,new DragGestureBlock(pressHandler,releaseHandler, null),continuation);
    }
}
