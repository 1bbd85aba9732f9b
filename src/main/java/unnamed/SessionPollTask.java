package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tv.onyx.player.data.pairing.PairingStateDto;

/**
 * Polls a pairing session once (a blocking call: run it on the IO dispatcher). A failed poll is
 * idle, so polling goes on.
 */
public final class SessionPollTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super PollResult>, Object> {
    public final SetupRemote remote;
    public final String sessionId;
    public final String token;
    // The lambda group's kind; this class has one body.
    public final int kind;

    public SessionPollTask(SetupRemote remote, String sessionId, String token, Continuation completion, int kind) {
        super(2, completion);
        this.remote = remote;
        this.sessionId = sessionId;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super PollResult> completion) {
        return ((SessionPollTask) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SessionPollTask(this.remote, this.sessionId, this.token, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PairingStateDto state;
        try {
            state = this.remote.poll(this.sessionId, this.token);
        } catch (IOException e) {
            return PollIdle.INSTANCE;
        }
        switch (state.getStatus()) {
            case "waiting":
                String code = state.getCode();
                return new PollCodeUpdate(code == null ? "" : code);
            case "payload":
                // A payload not sealed with this session's token is not taken.
                String payload = state.getPayload() == null ? null : this.remote.unseal(state.getPayload(), this.token);
                return payload == null ? PollIdle.INSTANCE : new PollPayload(payload);
            case "expired":
                return PollExpired.INSTANCE;
            default:
                return PollIdle.INSTANCE;
        }
    }
}
