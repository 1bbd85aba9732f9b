// Stand-in for Navigation3's NavEntryDecorator: onPop(contentKey) when an entry leaves the back stack, decorate(entry) around its content.
package unnamed;

public class ContentEntry {
    final kotlin.jvm.functions.Function1 onPop;
    final ContentFunction decorate;

    public ContentEntry(kotlin.jvm.functions.Function1 onPop, ContentFunction decorate) {
        this.onPop = onPop;
        this.decorate = decorate;
    }
}
