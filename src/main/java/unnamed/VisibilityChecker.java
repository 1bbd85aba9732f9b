/*
 * Visibility predicate that asks the owner's current frame on each call. request and scope are
 * stored, but isVisible() reads only owner.
 */
package unnamed;

public final class VisibilityChecker implements VisibilityPredicate {
    public bn1 request;
    public final ViewState owner;
    public final ViewRef scope;

    public VisibilityChecker(bn1 request, ViewState owner, ViewRef scope) {
        this.request = request;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final boolean isVisible() {
        return owner.getFrame().isVisible();
    }
}
