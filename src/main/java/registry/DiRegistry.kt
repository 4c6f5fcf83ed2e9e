package registry

import android.content.Context
import container.DiComponent

/** Holds the one container of the process (made again only for another application, as a test run starts one per test). */
object DiRegistry {
    private var component: DiComponent? = null

    @JvmStatic
    @Synchronized
    fun start(context: Context): DiComponent =
        component?.takeIf { it.appContext === context.applicationContext } ?: DiComponent(context).also { component = it }

    @JvmStatic
    @Synchronized
    fun get(): DiComponent = checkNotNull(component) { "No container was started" }
}
