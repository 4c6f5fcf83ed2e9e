// Stand-in for the coroutines library's read-only state flow view: reads go to the source, no way to set it.
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReadonlyStateFlow<T>(source: MutableStateFlow<T>) : StateFlow<T> by source
