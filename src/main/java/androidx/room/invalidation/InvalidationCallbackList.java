/*
 * Tracks the InvalidationCallback binders registered with the service. When a callback's process
 * dies, it uses the registration cookie to drop that callback's entry from the service's f.
 */
package androidx.room.invalidation;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<InvalidationCallback> {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override
    public final void onCallbackDied(InvalidationCallback invalidationCallback, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invalidationCallback, "callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "cookie");
        // The cookie must be an Integer, or this cast throws ClassCastException.
        this.service.f.remove(Integer.valueOf(((Integer) obj).intValue()));
    }
}
