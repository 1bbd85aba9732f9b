// Stand-in for Navigation3's saveable-state NavEntryDecorator; ContentEntry holds it.
package unnamed;

public final class PlainContentHolder extends ContentEntry {
    public PlainContentHolder(Function1 onPop, ContentFunction decorate) {
        super(onPop, decorate);
    }
}
