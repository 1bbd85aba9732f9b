// Stand-in for kotlinx.coroutines' SupervisorJob().
package unnamed;

import kotlinx.coroutines.SupervisorKt;

public final class SupervisorJobs {
    private SupervisorJobs() {
    }

    public static SupervisorHandle create() {
        return new SupervisorHandle(SupervisorKt.SupervisorJob(null));
    }
}
