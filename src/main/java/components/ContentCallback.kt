package components

import callbacks.Callback
import runtime.Composer

/** Composes a surface's content (id 0: case 5 surface, id 1: case 7 surface). */
class ContentCallback(private val callback: Callback, private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callback.content(composer as Composer, 0)
        return Unit
    }
}
