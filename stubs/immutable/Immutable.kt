// Stand-in for kotlinx.collections.immutable's ImmutableList / ImmutableSet: read-only views of a copy.
package immutable

/**
 * subList gives a plain List here, unlike the library's ImmutableList.
 */
interface LazyValue<out E> : List<E>

interface FrozenSet<out E> : Set<E>

internal class ListValue<E>(items: List<E>) : LazyValue<E>, List<E> by items.toList() {
    override fun equals(other: Any?) = other is List<*> && other == toList()
    override fun hashCode() = toList().hashCode()
    override fun toString() = toList().toString()
}

internal class SetValue<E>(items: Iterable<E>) : FrozenSet<E>, Set<E> by items.toCollection(LinkedHashSet()) {
    override fun equals(other: Any?) = other is Set<*> && other == toSet()
    override fun hashCode() = toSet().hashCode()
    override fun toString() = toSet().toString()
}
