// Stand-in for the UI toolkit's TraversableNode and its descendant-walk actions.
package node

interface TraversalNode {
    val traverseKey: Any
}

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
