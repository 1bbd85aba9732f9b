/*
 * Loads the programmes for one key between from and to by running ProgrammeLoader against the
 * repository's store on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgrammeLoadLambda(
    val repository: GuideRepository,
    val key: String,
    val from: Long,
    val to: Long,
) {
    suspend operator fun invoke(): Any? {
        val db = repository.store
        return withContext(Dispatchers.IO, ProgrammeLoader(db, key, from, to, null))
    }
}
