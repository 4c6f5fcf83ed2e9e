// Stand-ins for the UI toolkit's text input service and input method manager wrapper: they give the host view.
package input

import android.view.View

class TextInputHost(val view: View)

class InputConnectionHolder(val view: View)
