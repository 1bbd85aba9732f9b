/*
 * A suspend lambda that sends one confirm call to the setup remote with the session id, token,
 * success flag and detail. It resolves to true when the call returns and to false when it throws
 * IOException. invoke builds a fresh copy through create and runs it at once; the body has no
 * suspension point, so it finishes in one step.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reports a payload's result to the pairing server (a blocking call: run it on the IO
 * dispatcher). Returns whether the report was delivered.
 */
public final class ResultReport extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final SetupRemote remote;
    public final String sessionId;
    public final String token;
    public final boolean success;
    public final String detail;

    public ResultReport(SetupRemote remote, String sessionId, String token, boolean success, String detail, Continuation completion) {
        super(2, completion);
        this.remote = remote;
        this.sessionId = sessionId;
        this.token = token;
        this.success = success;
        this.detail = detail;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((ResultReport) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Copies every captured field into a new instance, so each invocation runs with its own
        // continuation.
        return new ResultReport(this.remote, this.sessionId, this.token, this.success, this.detail, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in by the coroutine machinery before any network call is made.
        ResultKt.throwOnFailure(result);
        try {
            this.remote.confirm(this.sessionId, this.token, this.success, this.detail);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
