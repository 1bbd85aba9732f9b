// Stand-in for LazyLayout's measure block: the item factory and the measure policy (measuring is not done).
package unnamed;

public final class DispatchCallback implements SuspendFunction2 {
    final Dispatcher factory;
    final ContentCallback policy;

    public DispatchCallback(Dispatcher factory, ContentCallback policy, byte kind) {
        this.factory = factory;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        throw new UnsupportedOperationException("measuring is not done in this runtime");
    }
}
