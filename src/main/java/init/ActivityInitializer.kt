package init

import com.apps.adrcotfas.goodtime.MainActivity
import registry.DiRegistry

/** Initializer of the activity's notification holder lazy (id 2). */
class ActivityInitializer(private val activity: MainActivity, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        DiRegistry.start(activity.applicationContext)
        return activity.getDiComponent().notificationHolder
    }
}
