package pages

/** The page a screen's content is composed for. */
data class ScreenState(val page: Int = 0)
