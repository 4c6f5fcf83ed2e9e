package container

import java.util.concurrent.atomic.AtomicBoolean

/** A screen toggle flipped by a click. */
class ContainerView {
    val toggleState = AtomicBoolean()
    val isToggled: Boolean
        get() = toggleState.get()
}
