// Stand-in for the UI toolkit's Modifier under the name the app's composables take (same type as modifier.Modifier).
package modifier;

public interface ComposeContext extends Modifier {
}
