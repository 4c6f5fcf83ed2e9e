package labels

/** The labels the label list shows. */
data class LabelListState(val labels: List<String> = emptyList())
