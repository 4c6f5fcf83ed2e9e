// Stand-in for androidx.navigation.NavHostController: context, restore state and the deep-link flag.
package navigation;

import android.content.Context;

import navigation.impl.NavigatorState;

public class NavControllerState {
    public final Context context;
    public final NavigatorState navigatorState = new NavigatorState();
    public boolean deepLinkHandled;

    public NavControllerState(Context context) {
        this.context = context;
    }
}
