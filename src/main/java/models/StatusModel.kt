package models

/** What the status display shows. */
data class StatusModel(val text: String)
