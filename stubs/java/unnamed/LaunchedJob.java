// Stand-in for the Job that launch returns; hands on to kotlinx.coroutines' Job.
package unnamed;

import java.util.concurrent.CancellationException;

public final class LaunchedJob implements Job {
    public final kotlinx.coroutines.Job job;

    public LaunchedJob(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public final void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public final boolean b() {
        return job.isActive();
    }
}
