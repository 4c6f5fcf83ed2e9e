// Stand-in for PolymorphicKind.OPEN of kotlinx.serialization, handed on to the real constant.
@file:OptIn(ExperimentalSerializationApi::class)

package descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object PolymorphicKinds {
    @JvmField
    val open: SerialKind = PolymorphicKind.OPEN
}
