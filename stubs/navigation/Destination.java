// Stand-in for androidx.navigation.NavDestination: id, navigator name and default arguments.
package navigation;

import android.os.Bundle;

import java.util.Objects;

public class Destination {
    public final int id;
    public final String navigatorName;
    public final Bundle defaultArguments;

    public Destination(int id, String navigatorName, Bundle defaultArguments) {
        this.id = id;
        this.navigatorName = navigatorName;
        this.defaultArguments = defaultArguments;
    }

    // Defaults first, then the given arguments over them; null when there are neither.
    public Object createArgs(Object args) {
        if (args == null && (defaultArguments == null || defaultArguments.isEmpty())) return null;
        Bundle merged = new Bundle();
        if (defaultArguments != null) merged.putAll(defaultArguments);
        if (args != null) merged.putAll((Bundle) args);
        return merged;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Destination d && d.id == id && Objects.equals(d.navigatorName, navigatorName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, navigatorName);
    }
}
