package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** MainActivity's refresh on resume: a conditional sync of the playlist, reporting nothing. */
class RefreshLambda(private val repo: GuideRepository, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repo.sync(false, ReportLevel.Never)
}
