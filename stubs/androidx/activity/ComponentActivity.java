// Stand-in for the activity library's ComponentActivity: an Activity that is a LifecycleOwner with a ViewModelStore, holds the composed content and hands activity results and permission answers to their callbacks.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import runtime.Composer;
import runtime.Node;

public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    /** Set by ComponentActivityKt.setContent. */
    public Composer composer;
    /** The callbacks of the requests that wait for a result, by request code (the activity result registry). */
    private final Map<Integer, Function1<Object, ?>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    /** Starts intent for a result; onResult gets the returned data (null when nothing was picked). */
    public void startForResult(Intent intent, Function1<Object, ?> onResult) {
        pending.put(nextRequestCode, onResult);
        startActivityForResult(intent, nextRequestCode++);
    }

    /** Asks the system for permission; onResult gets whether it was granted. */
    public void requestPermission(String permission, Function1<Object, ?> onResult) {
        pending.put(nextRequestCode, onResult);
        requestPermissions(new String[] {permission}, nextRequestCode++);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Function1<Object, ?> onResult = pending.remove(requestCode);
        if (onResult != null) onResult.invoke(resultCode == RESULT_OK ? data : null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Function1<Object, ?> onResult = pending.remove(requestCode);
        if (onResult != null) onResult.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** The screen tree of the last composition pass (null before setContent). */
    public Node getContentRoot() {
        return composer == null ? null : composer.root();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (composer != null) composer.dispose();
        if (!isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }
}
