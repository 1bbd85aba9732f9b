/*
 * Concrete task that passes its parent and request builder to TaskBase and adds nothing.
 */
package unnamed;

public final class ScopedTask extends TaskBase {
    public ScopedTask(TaskParent parent, RequestBuilder builder) {
        super(parent, builder);
    }
}
