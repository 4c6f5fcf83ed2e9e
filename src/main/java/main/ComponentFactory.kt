package main

import com.apps.adrcotfas.goodtime.MainActivity
import registry.DiRegistry

/** Initializer of the activity's view model lazies: id 1 the settings view model, id 0 the player view model. */
class ComponentFactory(private val activity: MainActivity, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        DiRegistry.start(activity.applicationContext)
        val component = activity.getDiComponent()
        return if (id == 1) component.viewModelState else component.playerViewModel
    }
}
