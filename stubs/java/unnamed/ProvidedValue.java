// Stand-in for Navigation3's NavKey under the name MainContentLambda's back stack uses.
package unnamed;

public interface ProvidedValue {
}
