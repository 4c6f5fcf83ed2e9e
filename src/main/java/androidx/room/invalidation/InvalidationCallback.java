/*
 * Binder callback interface: onInvalidated delivers names, and the descriptor resolves to
 * androidx.room.IMultiInstanceInvalidationCallback.
 */
package androidx.room.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    public static final String descriptor = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] names) throws RemoteException;
}
