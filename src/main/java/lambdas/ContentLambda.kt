package lambdas

import app.core.ScreenContent
import com.apps.adrcotfas.goodtime.MainActivity
import runtime.ReadableState

/** The activity's root content: ScreenContent case 13 under the name MainActivity uses. */
class ContentLambda(id: Int, activity: MainActivity, state: ReadableState<*>) :
    (Any?, Any?) -> Any? by ScreenContent(id, activity, state)
