// Stand-in for the splash-screen compat library's base implementation (install / setKeepOnScreenCondition).
package H2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class c_2 {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    protected final Activity activity;
    public KeepOnScreenCondition condition = () -> false;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    // Install: the splash theme is dropped for the activity's own (the manifest theme, or the platform default).
    public void h() {
        int theme = activity.getApplicationInfo().theme;
        if (theme != 0) {
            activity.setTheme(theme);
        }
    }

    // Holds back drawing of the content while the condition answers true.
    public void k(KeepOnScreenCondition condition) {
        this.condition = condition;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (c_2.this.condition.shouldKeepOnScreen()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
