// Stand-in for the type of Compose's Composer.Empty under MediaUtils' name.
package unnamed;

public interface EmptyMarker {
}
