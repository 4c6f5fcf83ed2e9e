package screen

import model.LabelItem

/** What the label screen shows: the labels as loaded. */
class ScreenState(val source: List<LabelItem>)
