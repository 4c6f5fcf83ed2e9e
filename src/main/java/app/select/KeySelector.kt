package app.select

import app.core.StartupUiState
import app.settings.ToggleLambdaBody

/** Keys for distinctUntilChangedBy: 19 the start-up choice of a settings value, 20 a start-up state's labels. */
class KeySelector(private val kind: Int, @Suppress("UNUSED_PARAMETER") extra: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        if (kind == 19) ToggleLambdaBody.choiceOf(value) else (value as StartupUiState).labels
}
