// Stand-in for ViewModelProvider.create(owner, factory) and its impl's getViewModel, handed on to the real provider.
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

object ViewModelProviders {
    /** The defaults mask only leaves the creation extras at their default. */
    @JvmStatic
    fun create(owner: Any, factory: ViewModelProvider.Factory, defaultsMask: Int): Provider =
        Provider(Impl(ViewModelProvider.create(owner as ViewModelStoreOwner, factory)))

    class Provider(@JvmField val a: Impl)

    class Impl(private val provider: ViewModelProvider) {
        fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T = provider.get(key, modelClass)
    }
}
