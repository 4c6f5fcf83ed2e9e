// Stand-in for the UI toolkit's Density: pixels per dp.
package density

interface DensityScope {
    val density: Float
}
