/*
 * Marker type with no members, passed to ItemController.handle with each event.
 */
package app.model

interface ItemTarget
