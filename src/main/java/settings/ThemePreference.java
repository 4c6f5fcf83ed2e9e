package settings;

import androidx.room.invalidation.ValueProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/**
 * The app theme choice; stored by name.
 */
public enum ThemePreference {
    SYSTEM, LIGHT, DARK;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        // The enum serializer ValueProvider kind 11 builds, made once on first use.
        private static final Lazy<Object> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueProvider(11));

        public KSerializer<ThemePreference> serializer() {
            return (KSerializer<ThemePreference>) serializer.getValue();
        }
    }
}
