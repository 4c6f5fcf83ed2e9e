// Stand-in for the UI toolkit's Modifier under another name; every modifier value is of this type,
// so it fits modifier.Modifier and modifier.ComposeContext too.
package ui;

public interface ComposeContext extends modifier.ComposeContext {
}
