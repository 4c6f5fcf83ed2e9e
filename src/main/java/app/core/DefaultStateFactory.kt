package app.core

/** The start-up screen's state before anything has loaded. */
class DefaultStateFactory : StartupUiState()
