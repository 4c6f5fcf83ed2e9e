// Stand-in for a serialization-internal type reference: resolves through its reference's holder.
package serialinternal

class ModuleRef(@JvmField val reference: Reference) {
    class Reference(@JvmField val holder: Holder)

    fun interface Holder {
        fun resolve(): Any?
    }
}
