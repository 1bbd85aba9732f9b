/*
 * Returns the owner of a layout node, failing with IllegalState-style errors when none is
 * attached, and holds a shared default Placement.
 */
package unnamed;

public abstract class LayoutNodeUtils {

    public static final Placement DEFAULT_PLACEMENT = ContextUtils.createPlacement();

    public static final Owner requireOwner(LayoutNode node) {
        Owner owner;
        owner = node.owner;
        if (owner == null) {
            throw Errors.illegalState("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
