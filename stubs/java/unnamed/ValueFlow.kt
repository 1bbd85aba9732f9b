// Stand-in for kotlinx.coroutines' Flow under the name the container casts to.
package unnamed

import kotlinx.coroutines.flow.Flow

interface ValueFlow : Flow<Any?>
