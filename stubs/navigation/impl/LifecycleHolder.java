// Stand-in for NavBackStackEntry.arguments: hands out the entry's arguments.
package navigation.impl;

import android.os.Bundle;

public class LifecycleHolder {
    private final Bundle arguments;

    public LifecycleHolder(Bundle arguments) {
        this.arguments = arguments;
    }

    public Object get() {
        return arguments;
    }
}
