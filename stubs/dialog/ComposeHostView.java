// Stand-in for the UI toolkit's DialogWindowProvider: the parent view of composed dialog content, giving the dialog's Window.
package dialog;

import android.view.Window;

public interface ComposeHostView {
    Window getWindow();
}
