// Stand-in for the UI toolkit's MutableVector (an array with a size) and its List view used for child nodes.
package vectors

import node.LayoutNode

class MutableVector<T> {
    var content: Array<Any?> = arrayOfNulls(16)
    var size = 0
        private set

    fun add(element: T) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

class LayoutNodeStore(val vector: MutableVector<LayoutNode>) : AbstractList<LayoutNode>() {
    override val size: Int get() = vector.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): LayoutNode = vector.content[index] as LayoutNode
}
