// Stand-in for androidx.savedstate.SavedStateReader.getSavedState / getSavedStateList.
package shared;

import android.os.Bundle;

import java.util.ArrayList;

import errors.KeyErrors;

public final class BundleReader {
    private BundleReader() {
    }

    public static Bundle getSavedState(String key, Bundle source) {
        Bundle value = source.getBundle(key);
        if (value == null) KeyErrors.keyNotFound(key);
        return value;
    }

    public static ArrayList getSavedStateList(String key, Bundle source) {
        ArrayList<Bundle> value = source.getParcelableArrayList(key, Bundle.class);
        if (value == null) KeyErrors.keyNotFound(key);
        return value;
    }
}
