@file:JvmName("RingtoneRow")

package ringtone

import runtime.Composer
import modifier.Modifier

/**
 * One row of the sound picker: a clickable row (onClick) showing the title, marked selected when
 * isSelected; with p3, a trailing button runs secondaryAction. Bits 2, 3 and 5 of defaultsMask put
 * p2, p3 and secondaryAction at their defaults (false, false, null). p2 is accepted but not shown.
 */
fun Item(
    modifier: Modifier?,
    title: String,
    p2: Boolean,
    p3: Boolean,
    isSelected: Boolean,
    secondaryAction: (() -> Any?)?,
    onClick: () -> Any?,
    composer: Composer,
    changed: Int,
    defaultsMask: Int,
) {
    val showSecondary = defaultsMask and 8 == 0 && p3
    val secondary = if (defaultsMask and 32 != 0) null else secondaryAction
    val row = composer.startNode("Row", null)
    row.selected = isSelected
    row.onClick = onClick
    composer.node("Text", title)
    if (showSecondary && secondary != null) composer.node("IconButton", null).onClick = secondary
    composer.endNode()
}
