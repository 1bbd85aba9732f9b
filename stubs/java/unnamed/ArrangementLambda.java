// Stand-in for Compose's Arrangement values (spacing is layout: taken and ignored).
package unnamed;

public final class ArrangementLambda {
    public ArrangementLambda(byte kind) {
    }
}
