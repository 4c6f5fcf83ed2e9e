// Stand-in for androidx.navigation's NavControllerImpl restore fields, kept until the graph is set.
package navigation.impl;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArrayDeque;
import navigation.BackStackEntryState;

public class NavigatorState {
    public final LinkedHashMap<String, ArrayDeque<BackStackEntryState>> backStackStates = new LinkedHashMap<>();
    public Bundle navigatorStateToRestore;
    public Bundle[] backStackToRestore;
    public final Map<Integer, String> backStackMap = new LinkedHashMap<>();
}
