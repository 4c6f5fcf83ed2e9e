// Stand-in for the splash-screen compat library's SplashScreen: its base implementation Impl (install / setKeepOnScreenCondition) and the API 31+ Impl31 (same install / keep contract).
package androidx.core.splashscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public final class SplashScreen {
    private SplashScreen() {
    }

    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    public static class Impl {
        protected final Activity activity;
        public KeepOnScreenCondition condition = () -> false;

        public Impl(Activity activity) {
            this.activity = activity;
        }

        // Install: the splash theme is dropped for the activity's own (the manifest theme, or the platform default).
        public void install() {
            int theme = activity.getApplicationInfo().theme;
            if (theme != 0) {
                activity.setTheme(theme);
            }
        }

        // Holds back drawing of the content while the condition answers true.
        public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
            this.condition = condition;
            View content = activity.findViewById(android.R.id.content);
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (Impl.this.condition.shouldKeepOnScreen()) {
                        return false;
                    }
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    public static class Impl31 extends Impl {
        public Impl31(Activity activity) {
            super(activity);
        }
    }
}
