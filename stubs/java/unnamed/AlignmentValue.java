// Stand-in for Compose's Alignment (layout is not done).
package unnamed;

public final class AlignmentValue {
}
