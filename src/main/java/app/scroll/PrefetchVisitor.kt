/*
 * Defines one traversal callback whose kind picks what it collects into the shared ObjectRef. The
 * traversal code calls invoke once per visited node and reads result afterwards. Kind 0 keeps the
 * first attached node and stops. Kind 1 keeps the first prefetchable target. Kind 2 gathers every
 * PrefetchNode's data into a list and skips each node's subtree. Any other kind keeps the last
 * node visited.
 */
package app.scroll

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylayout.PrefetchNode
import lazylayout.PrefetchScope
import modifier.NodeWithDetails
import modifiernodes.ModifierNode
import node.TraversalAction
import node.TraversalNode
import targets.PrefetchTarget

/**
 * result is shared with the caller and holds the collected value once the traversal ends.
 */
class PrefetchVisitor(val result: Ref.ObjectRef<Any?>, val kind: Int) : Lambda<Any>(1),
    Function1<Any?, Any> {

    override fun invoke(node: Any?): Any {
        when (kind) {
            0 -> {
                val traversable = node as TraversalNode
                val continueTraversal: Boolean
                if ((traversable as NodeWithDetails).node.isAttached) {
                    result.element = traversable
                    continueTraversal = false // Stop traversal at the first attached node.
                } else {
                    // Detached nodes are passed over and the search goes on.
                    continueTraversal = true
                }
                return continueTraversal
            }

            1 -> {
                val target = node as PrefetchTarget
                val current = result.element
                // Only the first prefetchable target is stored. Later ones leave result unchanged,
                // and the visit always continues.
                if (current == null && target.isPrefetchable) {
                    result.element = target
                } else if (current != null) {
                    target.javaClass
                }
                return true
            }

            2 -> {
                val prefetchNode = node as PrefetchNode
                val data = prefetchNode.data
                // The list is created on the first visit and reused on later ones.
                var list = result.element as MutableList<PrefetchScope>?
                if (list != null) {
                    list.add(data)
                } else {
                    list = mutableListOf(data)
                }
                result.element = list
                // The node's children are not visited, but the rest of the traversal goes on.
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }

            else -> {
                val modifierNode = node as ModifierNode
                // Each visit overwrites result, so the last node visited is kept.
                result.element = modifierNode
                return true
            }
        }
    }
}
