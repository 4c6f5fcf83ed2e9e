package app.settings

// The settings screens name the model types by these names; each is the same type.
typealias ConfigEntry = model.ConfigItem
typealias ConfigRecord = model.ConfigSource
typealias ConfigHolder = model.ConfigHolder
