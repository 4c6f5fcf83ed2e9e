// Stand-in for the framework open helper's database reference holder (the int picks the shrunk variant).
package refs

class ReferenceHolder(val kind: Int) {
    @JvmField var value: Any? = null
}
