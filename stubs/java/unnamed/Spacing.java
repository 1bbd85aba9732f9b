// Stand-in for Compose's Arrangement.spacedBy under the name PinEntryKt uses.
package unnamed;

public final class Spacing {
    public Spacing(float space, HorizontalAlignment alignment) {
    }
}
