/*
 * Wraps a channel in a job. The job's send, receive, poll, offer, select and iteration all forward
 * to the held ChannelImpl, while the job's own lifecycle decides when that channel closes.
 * Cancelling closes the channel with the cause before the job cancels itself. Completion closes it
 * with the completion cause, and sends the cause to the context's undelivered handler when that
 * close fails and the cause was not handled.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelJob extends JobBase implements ReadableChannel, ProducerChannel {
    public final ChannelImpl channel;

    public ChannelJob(Scheme parentContext, ChannelImpl channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    @Override
    public final void onCancelling(CancellationException cause) {
        // The channel is closed with the cause first, and only then does the job run its own
        // internal cancellation.
        this.channel.close(cause, true);
        this.cancelInternal(cause);
    }

    @Override
    public final Object send(SendFrame frame, Object element) {
        return this.channel.send(frame, element);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Returns early once the job is finished or already cancelling, so a repeated cancel
        // neither closes the channel again nor rebuilds the cause.
        Object object = this.getState();
        if (object instanceof Finished) return;
        if (object instanceof FinishingState && ((FinishingState) object).isCancelling()) return;
        // A null cause becomes a CancelledJobException that carries the job's default message and
        // this job.
        if (cause == null) {
            cause = new CancelledJobException(this.getDefaultMessage(), null, this);
        }
        this.onCancelling(cause);
    }

    @Override
    public final ChannelCursor iterator() {
        ChannelImpl channelImpl = this.channel;
        return new ChannelCursor(channelImpl);
    }

    @Override
    public final void onCompletionInternal(Throwable cause, boolean handled) {
        // The cause goes to the context's undelivered handler only when the close returns false
        // and the job reports the cause as not handled.
        if (!this.channel.close(cause, false)) {
            if (!handled) {
                ContextUtils.handleUndelivered(this.context, cause);
            }
        }
    }

    @Override
    public final void complete(Object value) {
        // The value is ignored: completing only notifies that the channel is closed.
        SupportUtils.notifyClosed(this.channel);
    }

    @Override
    public final ReceiveClause onReceive() {
        return this.channel.onReceiveClause();
    }

    @Override
    public final Object receive(ReceiveFrame frame) {
        return this.channel.receive(frame);
    }

    @Override
    public final Object poll() {
        return this.channel.poll();
    }

    @Override
    public final Object offer(Object element) {
        return this.channel.offer(element);
    }

    @Override
    public final Object receiveOrNull(PendingResult frame) {
        ChannelImpl channelImpl = this.channel;
        // Goes through the static ChannelImpl.select with the channel and frame rather than
        // through an instance call.
        return ChannelImpl.select(channelImpl, frame);
    }
}
