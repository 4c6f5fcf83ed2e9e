package settings;

import android.media.Ringtone;

/**
 * Holds the sound being previewed in the sound settings; clean() stops it and lets it go.
 */
public final class SettingsBuilder {
    public Ringtone playing;

    public void clean() {
        Ringtone ringtone = playing;
        playing = null;
        if (ringtone != null) ringtone.stop();
    }
}
