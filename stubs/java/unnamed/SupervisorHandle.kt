// Stand-in for kotlinx.coroutines' SupervisorJobImpl: hands on to a real SupervisorJob.
package unnamed

import kotlinx.coroutines.CompletableJob

class SupervisorHandle(private val job: CompletableJob) : CompletableJob by job
