// Stand-in for the UI toolkit's density-bound value holder.
package scaling

import density.DensityScope

class ScaledValue(val density: DensityScope, val value: Float)
