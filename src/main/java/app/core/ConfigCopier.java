/*
 * Builds update functions that put one ConfigHolder into a ConfigCopy through copy$default: kind 0
 * uses mask 29 (binary 11101, second parameter), any other kind mask 27 (binary 11011, third
 * parameter), so every other field keeps its value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import model.ConfigCopy;
import model.ConfigHolder;

public final class ConfigCopier implements Function1 {
    public final ConfigHolder arg;

    public final int kind;

    public ConfigCopier(ConfigHolder configHolder, int idx) {
        this.kind = idx;
        this.arg = configHolder;
    }

    @Override
    public final Object invoke(Object object) {
        int idx = this.kind;
        ConfigHolder arg = this.arg;
        if (idx == 0) {
            return ConfigCopy.copy$default((ConfigCopy) object, null, arg, null, false, false, 29);
        }
        return ConfigCopy.copy$default((ConfigCopy) object, null, null, arg, false, false, 27);
    }
}
