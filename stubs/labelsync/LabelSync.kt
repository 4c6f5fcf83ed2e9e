// Stand-in for the label sync service (its account and server are not rebuilt): the labels the last sync brought.
package labelsync

import data.Repository
import kotlinx.coroutines.flow.MutableStateFlow

class LabelSync {
    /** Set by a sync; no sync runs here, so it stays empty. */
    val labels = MutableStateFlow<List<Repository.Label>>(emptyList())
}
