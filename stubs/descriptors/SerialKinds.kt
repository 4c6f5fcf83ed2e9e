// Stand-in holder for kotlinx.serialization's SerialKind.CONTEXTUAL.
package descriptors

import kotlinx.serialization.descriptors.SerialKind

object SerialKinds {
    @JvmField val CONTEXTUAL: SerialKind = SerialKind.CONTEXTUAL
}
