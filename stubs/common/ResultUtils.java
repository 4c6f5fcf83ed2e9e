// Stand-in for kotlin's Result.throwOnFailure and the navigation library's createNavController(Context).
package common;

import android.content.Context;

import kotlin.ResultKt;
import navigation.NavControllerState;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static NavControllerState getNavController(Context context) {
        return new NavControllerState(context);
    }
}
