// Stand-in for a Kotlin companion marker object.
package unnamed;

public final class EmptyKey {
}
