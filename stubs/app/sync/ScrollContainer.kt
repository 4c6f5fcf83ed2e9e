// Stand-in for a scroll container state (its scroll position).
package app.sync

class ScrollContainer {
    var position: Int = 0
}
