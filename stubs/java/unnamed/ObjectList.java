// Stand-in for Guava's ImmutableList under another name; eg2 is the list.
package unnamed;

public abstract class ObjectList extends StringList {
}
