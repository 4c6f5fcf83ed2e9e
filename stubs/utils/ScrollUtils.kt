// Stand-in for the UI toolkit's scroll reset helper.
package utils

import app.sync.ScrollContainer

object ScrollUtils {
    fun resetScroll(container: ScrollContainer) {
        container.position = 0
    }
}
