// Stand-in for a Kotlin companion marker object.
package unnamed;

public class EmptyKey {
}
