// Stand-in for DataStore<Preferences>.edit (androidx.datastore.preferences.core): hands on to it.
package app.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences

object StoreEdits {
    suspend fun edit(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.editPreferences(transform)
}
