/*
 * Packs many small zero-argument actions into one class. The integer kind picks a branch, and
 * target is cast to the type that branch expects, so a wrong pairing fails with a
 * ClassCastException only when invoke runs. Some branches return a field or a new wrapper built
 * from the target. Others mark nodes dirty for measure, draw or semantics, or have side effects
 * such as cancelling a scope, unregistering a file or launching a coroutine. Side-effect branches
 * return Unit, kinds 22 and 23 return true, and kind 18 invokes a nested ActionLambda and checks
 * the File it returns.
 */
package app.scroll

import actions.ActionHolder
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import container.ContainerView
import coroutines.Builders
import density.DensityScope
import filestore.FileRegistry
import input.InputConnectionHolder
import input.TextInputHost
import java.io.File
import java.util.HashSet
import kotlin.jvm.internal.Lambda
import launching.LaunchTask
import launching.LaunchingNode
import app.coroutine.MeasureResult
import modifierdata.ModifierNodeData
import modifierstate.ModifierState
import node.CompatNode
import node.LayoutNode
import node.NodeHelper
import nodechanges.NodeChange
import nodechanges.NodeChangeSet
import observable.ObservableValue
import observation.ObservedNode
import observation.SnapshotProvider
import ownerstate.LayoutOwnerState
import ownerstate.LayoutOwnerStateB
import fs.FsPath
import positioning.PositionedDispatcher
import scaling.ScaledValue
import scaling.ValueProvider
import scopes.ScopeHolder
import scopes.TaskHolder
import app.sync.ScrollContainer
import shared.SharedValue
import stateful.StateChangeTarget
import stateful.StateOwner
import app.dispatch.SwitchingSupplier
import units.PackedSource
import units.PackedValue
import utils.ScrollUtils
import vectors.LayoutNodeStore

/** Zero-argument action whose work is selected by [kind] and applied to [target]. */
class ActionLambda(val kind: Int, val target: Any) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // NestedFlingConnector uses this kind as its default scopeProvider, so a null scope here
        // makes its coroutineScope() throw.
        0 -> (target as NestedFlingConnector).scope
        1 -> (target as NestedScrollNode).nestedScope()
        2 -> {
            // Draw is invalidated only while a displaying node exists; when it is null the branch
            // does nothing.
            val animation = (target as LazyLayoutItemAnimator).displayingNode
            if (animation != null) {
                NodeHelper.invalidateDraw(animation)
            }
            Unit
        }
        // Makes an all-null array with one slot per ModifierNodeData, for example 3 entries give
        // an array of 3 nulls to be filled later.
        3 -> arrayOfNulls<MeasureResult>((target as Array<ModifierNodeData>).size)
        // Reads the third element, so a list with fewer than 3 items throws
        // IndexOutOfBoundsException.
        4 -> (target as List<*>)[2] as Int
        5 -> target as ObservableValue
        6 -> {
            // Flags observed nodes and requests a remeasure only when the child count differs from
            // the count stored in the snapshot.
            val snapshot = (target as SnapshotProvider).current()
            val layoutNode = snapshot.layoutNode
            val childCount = (layoutNode.children() as LayoutNodeStore).vector.size
            if (snapshot.lastChildCount != childCount) {
                val observedNodes = snapshot.observedNodes
                val elements = observedNodes.elements
                val metadata = observedNodes.metadata
                // Each metadata word holds 8 control bytes. With fewer than 2 words, lastIndex is
                // negative and the walk is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Walk the set's control bytes and flag every occupied slot.
                    while (true) {
                        var slot = metadata[i]
                        // A word that fails this masked comparison is skipped whole. Otherwise its
                        // bytes are read one by one.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 slots for every word before lastIndex and 7 for the word at
                            // lastIndex. For example, with lastIndex 2 and i 0, (−2).inv() is 1,
                            // which shifts to 0, giving 8. With i 2, 0.inv() is −1, which shifts
                            // to 1, giving 7.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A byte below 128 has its high bit clear and marks an occupied
                                // slot. Its element sits at index i*8+j.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as ObservedNode).invalidated = true
                                }
                                slot = slot shr 8
                            }
                            // A short count means the last word was just read, so the walk ends.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Skips the request when a remeasure is already pending, so a node is not queued
                // twice.
                if (!layoutNode.isRemeasureRequested()) {
                    LayoutNode.requestRemeasure(layoutNode, false, 7)
                }
            }
            Unit
        }
        7 -> {
            val lock = FileRegistry.lock
            val file = target as File
            // Removal from the registry's active set happens under its shared lock.
            synchronized(lock) {
                FileRegistry.activeFiles.remove(file.absolutePath)
            }
            Unit
        }
        8 -> {
            val container = target as ContainerView
            // The new state is the inverse of isToggled, not of the current value in toggleState.
            container.toggleState.set(!container.isToggled)
            Unit
        }
        9 -> {
            val changes = target as NodeChangeSet
            val removedKeys = changes.removedKeys
            val removedNodes = changes.removedNodes
            val insertedKeys = changes.insertedKeys
            var i = 0
            // The scheduled flag is cleared first, so changes queued during this pass can schedule
            // a new update.
            changes.isUpdateScheduled = false
            // A set ensures a consumer reached by several inserted or removed entries gets
            // updateConsumer only once.
            val consumers = HashSet<CompatNode>()
            val insertedNodes = changes.insertedNodes
            val insertedContent = insertedNodes.content
            val insertedSize = insertedNodes.size
            // insertedNodes and insertedKeys are parallel lists. Entry j of one pairs with entry j
            // of the other, and the same holds for the removed lists.
            for (j in 0 until insertedSize) {
                val layoutNode = insertedContent[j] as LayoutNode
                val key = insertedKeys.content[j] as NodeChange
                val head = layoutNode.nodes.head
                // Only attached heads are searched for consumers. Detached entries are dropped
                // when the lists are cleared.
                if (head.isAttached) {
                    NodeChangeSet.collectConsumers(head, key, consumers)
                }
            }
            insertedNodes.clear()
            insertedKeys.clear()
            val removedContent = removedNodes.content
            val removedSize = removedNodes.size
            while (i < removedSize) {
                val removedNode = removedContent[i] as CompatNode
                val key = removedKeys.content[i] as NodeChange
                if (removedNode.isAttached) {
                    NodeChangeSet.collectConsumers(removedNode, key, consumers)
                }
                i++
            }
            removedNodes.clear()
            removedKeys.clear()
            // Consumers are updated only after all four lists are cleared.
            for (consumer in consumers) {
                consumer.updateConsumer()
            }
            Unit
        }
        10 -> {
            val layoutState = (target as LayoutNode).layoutState
            // The lookahead delegate is optional, so it is marked only when present.
            layoutState.measureDelegate.childDelegatesDirty = true
            val lookaheadDelegate = layoutState.lookaheadDelegate
            if (lookaheadDelegate != null) {
                lookaheadDelegate.childDelegatesDirty = true
            }
            Unit
        }
        11 -> target as ModifierState
        12 -> {
            ScrollUtils.resetScroll(target as ScrollContainer)
            Unit
        }
        13 -> (target as ValueProvider).resolve()
        14 -> ScaledValue(target as DensityScope, 0.0f)
        15 -> {
            val packed = (target as PackedSource).value()
            PackedValue(packed)
        }
        16 -> {
            Builders.cancel((target as ScopeHolder).scope, null)
            Unit
        }
        17 -> {
            (target as TaskHolder).pendingTask = null
            Unit
        }
        18 -> {
            // The target is a nested action that must return a File.
            val file = (target as ActionLambda).invoke() as File
            val name = file.name
            // Only the text after the last dot counts, so a name such as a.b.preferences_pb
            // passes. A name with no dot yields an empty extension and throws.
            if (name.substringAfterLast('.', "") != "preferences_pb") {
                throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            file.absoluteFile
        }
        19 -> ((target as SwitchingSupplier).invoke() as FsPath).toFile()
        20 -> {
            // The InputMethodManager is taken from the context of the host's view.
            val systemService = ((target as TextInputHost).view as View).context.getSystemService("input_method")
            systemService as InputMethodManager
        }
        // The second argument false creates a connection without full editor support.
        21 -> BaseInputConnection((target as InputConnectionHolder).view, false)
        22 -> {
            val state = target as LayoutOwnerState
            // Clears the substitution, then invalidates measurement, semantics and draw, and
            // returns true.
            state.substitution = null
            NodeHelper.invalidateMeasurement(state)
            NodeHelper.invalidateSemantics(state)
            NodeHelper.invalidateDraw(state)
            true
        }
        23 -> {
            val state = target as LayoutOwnerStateB
            state.substitution = null
            NodeHelper.invalidateMeasurement(state)
            NodeHelper.invalidateSemantics(state)
            NodeHelper.invalidateDraw(state)
            true
        }
        24 -> {
            val dispatcher = target as PositionedDispatcher
            // The pending callback is cleared before dispatch runs.
            dispatcher.pendingCallback = null
            // The trace section is closed in finally, so an exception from dispatch still ends it.
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        // Any Number works, for example an Int 3 becomes 3.0f.
        25 -> ((target as SharedValue).value as Number).toFloat()
        26 -> {
            val toggleState = (target as StateOwner).toggleState
            // Flips the stored Boolean; a non-Boolean value throws ClassCastException.
            toggleState.value = !(toggleState.value as Boolean)
            Unit
        }
        27 -> {
            NodeHelper.invalidateDraw(target as StateChangeTarget)
            Unit
        }
        28 -> {
            val node = target as LaunchingNode
            // Starts a LaunchTask for the node in the node's own coroutine scope.
            Builders.launch(node.coroutineScope(), null, null, LaunchTask(node, null), 3)
            Unit
        }
        else -> (target as ActionHolder).content.source.updateValue()
    }
}
