// Stand-in for Kotlin's FunctionReferenceImpl as a Function0 (a bound reference called without arguments); BoundMethodReference holds the logic.
package unnamed;

public final class FunctionReferenceBase implements ActionBlock {
    private final BoundMethodReference reference;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        reference = new BoundMethodReference(arity, receiver, owner, name, signature, flags, kind);
    }

    public Object run() {
        return reference.invoke();
    }

    @Override
    public Object invoke() {
        return run();
    }
}
