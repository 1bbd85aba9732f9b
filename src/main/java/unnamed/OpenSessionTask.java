/*
 * A single-body coroutine lambda that calls SetupRemote.mint and wraps the session's id, token,
 * code and expiry in SessionOpened. An IOException becomes SessionUnavailable.
 * PairingViewModel.openSession runs it with withContext on the IO dispatcher.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tv.onyx.player.data.pairing.PairingMintDto;

/**
 * Opens a pairing session on the server (a blocking call: run it on the IO dispatcher).
 */
public final class OpenSessionTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super OpenResult>, Object> {
    public final SetupRemote remote;
    // The lambda group's kind; this class has one body.
    public final int kind;

    public OpenSessionTask(SetupRemote remote, Continuation completion, int kind) {
        super(2, completion);
        this.remote = remote;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super OpenResult> completion) {
        // Each call runs a new copy made by create, so runs share no state.
        return ((OpenSessionTask) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new OpenSessionTask(this.remote, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before any network call.
        ResultKt.throwOnFailure(result);
        // Only IOException is caught, so other exceptions from mint propagate to the caller.
        try {
            PairingMintDto session = this.remote.mint();
            return new SessionOpened(session.getSessionId(), session.getToken(), session.getCode(), session.getExpiresAt());
        } catch (IOException e) {
            return SessionUnavailable.INSTANCE;
        }
    }
}
