package unnamed;

/**
 * The player screen's focus coordinator (its FocusCoordinator), which the preview card tells where
 * it sits so that the video can be shown there; layout is not done here, so it holds nothing yet.
 */
public final class m62 {
}
