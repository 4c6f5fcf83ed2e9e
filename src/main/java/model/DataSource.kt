package model

/** A source of the app's settings; at run time always an app.settings.SettingsSource. */
interface DataSource
