// Stand-in for Compose's Composer.Companion: Empty, what rememberedValue returns for a new slot.
package unnamed;

public final class ComposerCompanion {
    public static final ControllerJob Empty = new ControllerJob(kotlin.Unit.INSTANCE, kotlin.Unit.INSTANCE, null, (byte) -1);

    private ComposerCompanion() {
    }
}
