/*
 * Lets settings code name model.RangeConfig without importing it.
 */
package app.settings

typealias RangeConfig = model.RangeConfig
