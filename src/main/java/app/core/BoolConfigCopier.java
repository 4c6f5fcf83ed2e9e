/*
 * Builds update functions that write one boolean, arg, into an immutable model object through its
 * generated copy$default, with kind choosing both the model type and the field. Each invoke
 * returns a new object built from the passed one. Cases 3 and 4 instead only null-check the
 * Resources argument and return arg boxed.
 */
package app.core;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.BoolCopy;
import model.ColorConfig;
import model.ConfigCopy;
import model.SettingsCopy;

/**
 * Sets one boolean field, chosen by kind. In each copy$default mask, a set bit keeps that
 * parameter's default and the one clear bit marks the slot that takes arg.
 */
public final class BoolConfigCopier implements Function1 {
    /**
     * The value written into the chosen slot; it is captured once, so every invoke of one instance
     * writes the same value.
     */
    public final boolean arg;

    /**
     * Chooses the switch case; any value outside 0 to 13 falls to the default branch, which writes
     * the second SettingsCopy parameter (mask 509, binary 111111101).
     */
    public final int kind;

    public BoolConfigCopier(boolean arg, int idx) {
        this.kind = idx;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                return BoolCopy.copy$default((BoolCopy) object, null, arg, 1);
            }
            case 1: {
                // Mask 15 is binary 01111: bits 0 to 3 keep their defaults and bit 4 is clear, so
                // only the fifth parameter takes arg, and the false beside it is ignored.
                return ConfigCopy.copy$default((ConfigCopy) object, null, null, null, false, arg, 15);
            }
            case 2: {
                return ConfigCopy.copy$default((ConfigCopy) object, null, null, null, arg, false, 23);
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Resources) object, "it");
                return arg;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((Resources) object, "it");
                return arg;
            }
            case 5: {
                // Mask 447 is binary 110111111, leaving only bit 6 clear, so arg lands in the
                // seventh parameter while the placeholder falses and the 0 give way to defaults.
                return SettingsCopy.copy$default((SettingsCopy) object, null, false, false, false, false, false, arg, false, 0, 447);
            }
            case 6: {
                return SettingsCopy.copy$default((SettingsCopy) object, null, false, arg, false, false, false, false, false, 0, 507);
            }
            case 7: {
                return SettingsCopy.copy$default((SettingsCopy) object, null, false, false, false, arg, false, false, false, 0, 495);
            }
            case 8: {
                return SettingsCopy.copy$default((SettingsCopy) object, null, false, false, false, false, arg, false, false, 0, 479);
            }
            case 9: {
                return ColorConfig.copy$default((ColorConfig) object, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, false, arg, false, 895);
            }
            case 10: {
                return ColorConfig.copy$default((ColorConfig) object, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, false, false, arg, 767);
            }
            case 11: {
                return SettingsCopy.copy$default((SettingsCopy) object, null, false, false, false, false, false, false, arg, 0, 383);
            }
            case 12: {
                return ColorConfig.copy$default((ColorConfig) object, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, arg, false, false, 959);
            }
            case 13: {
                return SettingsCopy.copy$default((SettingsCopy) object, null, false, false, arg, false, false, false, false, 0, 503);
            }
            default: {
                return SettingsCopy.copy$default((SettingsCopy) object, null, arg, false, false, false, false, false, false, 0, 509);
            }
        }
    }
}
