package stateful

import androidx.compose.runtime.MutableState

/** A screen's on/off state flipped by a click. */
class StateOwner(val toggleState: MutableState<Boolean>)
