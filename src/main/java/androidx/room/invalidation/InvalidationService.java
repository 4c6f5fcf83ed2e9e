/*
 * Binder service interface: broadcastInvalidation sends names with an id, and the descriptor
 * resolves to androidx.room.IMultiInstanceInvalidationService.
 */
package androidx.room.invalidation;

import android.os.IInterface;

public interface InvalidationService extends IInterface {
    public static final String descriptor = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(int id, String[] names);
}
