/*
 * Holds the root theme's two flags with value equality. Equals tests for AppState, so an
 * InitialState and an AppState with the same flags compare equal.
 */
package main

/** Flags of the root theme. */
open class AppState(@JvmField val darkTheme: Boolean, @JvmField val dynamicColor: Boolean) {
    override fun equals(other: Any?) = other is AppState && other.darkTheme == darkTheme && other.dynamicColor == dynamicColor
    /**
     * This is consistent with equals: equal flag pairs give equal hashes.
     */
    override fun hashCode() = darkTheme.hashCode() * 31 + dynamicColor.hashCode()
    override fun toString() = "AppState(darkTheme=$darkTheme, dynamicColor=$dynamicColor)"
}
