package app.core

import app.action.ActionHolder

/** Kind 1: reads the holder's current value each time it is invoked. */
class Transform(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val holder: ActionHolder) : () -> Any? {
    override fun invoke(): Any? = holder.value.value
}
