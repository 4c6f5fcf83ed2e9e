// Stand-in for UI toolkit modifier state.
package modifierstate

class ModifierState
