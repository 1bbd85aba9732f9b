// Stand-in for kotlinx.coroutines' SharingStarted: hands on to a real one.
package unnamed

import kotlinx.coroutines.flow.SharingStarted

class SharingMode(private val started: SharingStarted) : SharingStarted by started
