// Stand-in for kotlinx.coroutines' ContextScope (CoroutineScope(context)).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class Scope(override val coroutineContext: CoroutineContext) : CoroutineScope
