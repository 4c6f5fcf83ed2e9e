package registry

import android.content.Context
import container.DiComponent

/** Holds the one container of the process. */
object DiRegistry {
    private var component: DiComponent? = null

    @JvmStatic
    @Synchronized
    fun start(context: Context): DiComponent = component ?: DiComponent(context).also { component = it }

    @JvmStatic
    @Synchronized
    fun get(): DiComponent = checkNotNull(component) { "No container was started" }
}
