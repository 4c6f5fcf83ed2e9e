package callbacks

import runtime.Composer

/** Content shown inside a clickable surface. */
fun interface Callback {
    fun content(composer: Composer, changed: Int)
}
