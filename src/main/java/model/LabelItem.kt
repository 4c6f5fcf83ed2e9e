package model

/** A label as stored: its name, colour index and position in the label list. */
data class LabelItem(val name: String, val colorIndex: Long, val orderIndex: Int)
