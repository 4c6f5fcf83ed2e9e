package items

/** One list item: a title and an optional summary. */
data class ItemModel(val title: String, val summary: String? = null)
