package lambdas

import app.core.ScreenContent
import com.apps.adrcotfas.goodtime.MainActivity
import androidx.compose.runtime.State

/** The activity's root content: ScreenContent case 13 under the name MainActivity uses. */
class ContentLambda(id: Int, activity: MainActivity, state: State<*>) :
    (Any?, Any?) -> Any? by ScreenContent(id, activity, state)
