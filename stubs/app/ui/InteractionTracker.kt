// Stand-in for the UI toolkit's interaction-tracking node: flags holds the active interactions (1 focused, 2 hovered, 4 pressed).
package app.ui

class InteractionTracker {
    class IntState {
        var intValue: Int = 0
    }

    val flags = IntState()
}
