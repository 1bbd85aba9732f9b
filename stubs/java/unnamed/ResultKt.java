// Stand-in for kotlin.ResultKt's members (L = throwOnFailure).
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void L(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
