// Stand-in for the splash-screen compat library's API 31+ implementation (same install / keep contract).
package v1;

import android.app.Activity;

public class c_2 extends H2.c_2 {
    public c_2(Activity activity) {
        super(activity);
    }
}
