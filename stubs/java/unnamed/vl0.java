// Stand-in for Compose's FillElement under its shrunk name (size is layout: taken and ignored).
package unnamed;

public final class vl0 extends vq1 {
}
