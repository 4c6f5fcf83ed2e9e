// Stand-in for a lazy layout node that can take prefetch requests.
package targets

interface PrefetchTarget {
    val isPrefetchable: Boolean
}
