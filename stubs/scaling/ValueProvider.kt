// Stand-in for a UI toolkit value provider.
package scaling

class ValueProvider(private val value: Any?) {
    fun resolve(): Any? = value
}
