package labels

/** The label list's scroll state (nothing scrolls here). */
class LabelListState
