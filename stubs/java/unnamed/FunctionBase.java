// Stand-in for Kotlin's Lambda (the base of compiled lambdas), on the real one.
package unnamed;

public abstract class FunctionBase extends kotlin.jvm.internal.Lambda<Object> {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
