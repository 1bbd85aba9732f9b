// Stand-in for Guava's ImmutableList under another name; RegularImmutableList is the list.
package unnamed;

public abstract class ObjectList extends StringList {
}
