// Stand-in for Navigation3's NavEntryDecorator under ContextualFlowHolder's name; ContentEntry holds it.
package unnamed;

public class FlowHolder extends ContentEntry {
    public FlowHolder(Function1 onPop, ContentFunction decorate) {
        super(onPop, decorate);
    }
}
