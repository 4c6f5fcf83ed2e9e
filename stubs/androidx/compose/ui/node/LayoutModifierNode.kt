// Stand-in for the UI toolkit's invalidateMeasurement extension on layout modifier nodes.
package androidx.compose.ui.node

import modifiernodes.ModifierNode
import node.NodeHelper

fun ModifierNode.invalidateMeasurement() = NodeHelper.invalidateMeasurement(this)
