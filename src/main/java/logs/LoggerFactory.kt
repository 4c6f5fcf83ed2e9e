@file:JvmName("LoggerFactory")

package logs

import com.apps.adrcotfas.goodtime.MainActivity
import logging.Logger
import registry.DiRegistry

/** A lazy logger with the given tag, taken from the owner's container on first use. */
fun logger(owner: MainActivity, tag: String): Lazy<Logger> = lazy {
    DiRegistry.start(owner.applicationContext)
    owner.getDiComponent().logger(tag)
}
