// Stand-in for NavBackStackEntry's SavedStateViewModel: keeps the entry's saved-state values while the entry lives.
package navstate

import androidx.lifecycle.ViewModel

class SavedStateViewModel : ViewModel() {
    @JvmField val handle: MutableMap<String, Any?> = LinkedHashMap()
}
