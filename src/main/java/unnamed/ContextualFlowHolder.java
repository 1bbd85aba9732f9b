/*
 * FlowHolder subclass that passes its event handler and content holder unchanged to the
 * superclass.
 */
package unnamed;

public final class ContextualFlowHolder extends FlowHolder {
    public ContextualFlowHolder(Function1 eventHandler, ContentFunction holder) {
        super(eventHandler, holder);
    }
}
