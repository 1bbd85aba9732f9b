/*
 * Pairs a Runnable with a ScheduledTask time. run delegates to the task, and toString appends the
 * task's text to the superclass description.
 */
package unnamed;

public final class ScheduledRunnable extends ScheduledTask {
    public final Runnable task;

    public ScheduledRunnable(long time, Runnable task) {
        super(time);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return (new StringBuilder(super.toString())).append(this.task).toString();
    }
}
