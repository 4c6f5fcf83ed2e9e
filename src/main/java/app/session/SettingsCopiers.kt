package app.session

import app.settings.SessionSettings
import model.ColorConfig
import model.SettingsCopy

/** Sets one Int: variant 0 the Int slot of model.SettingsCopy, variant 1 SessionSettings.workMinutes. */
class IntConfigCopier(private val value: Int, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? = when (variant) {
        // 255 has only bit 8 clear: the last (Int) slot takes value.
        0 -> SettingsCopy.`copy$default`(target as SettingsCopy, null, false, false, false, false, false, false, false, value, 255)
        else -> (target as SessionSettings).copy(workMinutes = value)
    }
}

/** Sets ColorConfig's threshold (the 6th slot: mask 991 has only bit 5 clear). */
class SetAmountEvent(private val amount: Float) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? =
        ColorConfig.`copy$default`(target as ColorConfig, 0, 0f, 0f, 0f, 0, amount, false, false, false, 991)
}

/** Sets ColorConfig's rewindSize (the 5th slot: mask 1007 has only bit 4 clear); variant 2 is the one used. */
class SetCountEvent(private val count: Int, private val variant: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? =
        ColorConfig.`copy$default`(target as ColorConfig, 0, 0f, 0f, 0f, count, 0f, false, false, false, 1007)
}
