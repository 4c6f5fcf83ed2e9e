// Stand-in for UI toolkit modifier node data.
package modifierdata

class ModifierNodeData
