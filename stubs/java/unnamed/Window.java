// Stand-in for Media3's Timeline.Window under its readable name; the fields are a53's.
package unnamed;

public final class Window extends a53 {
}
