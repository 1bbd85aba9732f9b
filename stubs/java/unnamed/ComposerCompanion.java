// Stand-in for Compose's Composer.Companion: Empty, what rememberedValue returns for a new slot.
package unnamed;

public final class ComposerCompanion {
    public static final FlowHelperD Empty = new FlowHelperD(kotlin.Unit.INSTANCE, kotlin.Unit.INSTANCE, null, (byte) -1);

    private ComposerCompanion() {
    }
}
