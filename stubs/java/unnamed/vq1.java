// Stand-in for Compose's Modifier.Element under its shrunk name.
package unnamed;

public class vq1 extends qq1 {
}
