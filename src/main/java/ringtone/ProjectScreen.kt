package ringtone

import app.session.ProjectState
import runtime.Composer

/** The project screen of the view model; the button runs onClose. */
fun ProjectScreen(state: ProjectState, onClose: () -> Any?, composer: Composer, changed: Int) {
    composer.startNode("Project", null)
    composer.node("Button", "Close").onClick = { onClose(); Unit }
    composer.endNode()
}
