// Stand-in for Compose's TextStyle (text is not drawn, only kept).
package unnamed;

public final class TextStyleSpec {
}
