package mapping

import model.LabelItem

object ValueMapper {
    /** The label names in list order, as the screen shows them. */
    @JvmStatic
    fun map(source: List<LabelItem>): List<String> = source.map { it.name }
}
