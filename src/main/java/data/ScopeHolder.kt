package data

/** A value taken through the map step (FlowCollectLambda). */
data class ScopeHolder(val value: Any?)
