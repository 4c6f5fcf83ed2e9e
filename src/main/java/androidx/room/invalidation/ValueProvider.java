/*
 * Maps an integer kind to the value that invoke() returns: JSON serializer descriptors, kotlinx
 * enum and object serializers for settings types and navigation destinations, Compose mutable
 * states, constants, and two reflective lookups of hidden SQLiteDatabase session methods. Nothing
 * is cached, so each case that constructs an object builds a new one on every call.
 */
package androidx.room.invalidation;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import destinations.AboutDest;
import destinations.ArchivedLabelsDest;
import destinations.BackupDest;
import destinations.LabelsDest;
import destinations.LicensesDest;
import destinations.MainDest;
import destinations.NotificationSettingsDest;
import destinations.OnboardingDest;
import destinations.ProDest;
import destinations.SettingsDest;
import destinations.StatsDest;

import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import settings.HistoryIntervalType;
import settings.OverviewDurationType;
import settings.OverviewType;
import settings.ThemePreference;

/**
 * Holds one fixed kind chosen at construction, and invoke() returns the value for that kind each time
 * it is called.
 */
public final class ValueProvider implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the switch branch in invoke(). Values 0 to 28 have their own case, and every other
     * value, negative ones included, falls to the default.
     */
    public final int kind;

    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            case 1:
                // Kinds 1 to 5 return the descriptor of a JSON element serializer, except kind 3,
                // which returns a descriptor held by JsonLiteralDescriptor.
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 2:
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            case 3:
                return descriptors.JsonLiteralDescriptor.DESCRIPTOR;
            case 4:
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            case 5:
                return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
            case 6:
                // The string is the serial name that the built enum serializer reports, and the
                // order of the enum values comes from values().
                return EnumsKt.createSimpleEnumSerializer("com.apps.sampledev.goodtime.data.settings.HistoryIntervalType", HistoryIntervalType.values());
            case 7:
                return new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.IntSerializer.INSTANCE);
            case 8:
                return EnumsKt.createSimpleEnumSerializer("com.apps.sampledev.goodtime.data.settings.OverviewType", OverviewType.values());
            case 9:
                // Kinds 9 and 10 build serializers with the same serial name and the same enum
                // values.
                return EnumsKt.createSimpleEnumSerializer("com.apps.sampledev.goodtime.data.settings.OverviewDurationType", OverviewDurationType.values());
            case 10:
                return EnumsKt.createSimpleEnumSerializer("com.apps.sampledev.goodtime.data.settings.OverviewDurationType", OverviewDurationType.values());
            case 11:
                return EnumsKt.createSimpleEnumSerializer("com.apps.sampledev.goodtime.data.settings.ThemePreference", ThemePreference.values());
            case 12:
                // Kind 11 builds a new serializer here, while kind 12 takes whatever the enum's
                // companion supplies.
                return ThemePreference.Companion.serializer();
            case 13:
                // Kind 13 never produces a value. Calling invoke() with this kind always throws.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15:
                // Hidden SQLiteDatabase method, looked up reflectively; null when unavailable
                Method method = null;
                // Catching Throwable turns any lookup or access failure into a null result instead
                // of an exception.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // setAccessible is required to invoke a declared method that access checks
                    // would otherwise block.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            case 16:
                // beginTransaction on the class returned by the thread session getter
                try {
                    // Returns null when the lazily resolved getter is null or when anything in the
                    // block throws, for example when the session class has no beginTransaction
                    // with the (int, SQLiteTransactionListener, int, CancellationSignal)
                    // signature.
                    Method threadSessionGetter = (Method) ((kotlin.Lazy) androidx.sqlite.db.framework.FrameworkSQLiteDatabase.getThreadSessionMethod).getValue();
                    if (threadSessionGetter != null) {
                        Class<?> sessionClass = threadSessionGetter.getReturnType();
                        if (sessionClass != null) {
                            return sessionClass.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                        return null;
                    }
                } catch (Throwable ignored) {
                }
                return null;
            case 17:
                // Kinds 17 to 28, apart from 23 and 24, and the default each wrap a destination
                // singleton in an ObjectSerializer with its serial name and no annotations.
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.AboutDest", AboutDest.INSTANCE, new Annotation[0]);
            case 18:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.ArchivedLabelsDest", ArchivedLabelsDest.INSTANCE, new Annotation[0]);
            case 19:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.BackupDest", BackupDest.INSTANCE, new Annotation[0]);
            case 20:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.LabelsDest", LabelsDest.INSTANCE, new Annotation[0]);
            case 21:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.LicensesDest", LicensesDest.INSTANCE, new Annotation[0]);
            case 22:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.MainDest", MainDest.INSTANCE, new Annotation[0]);
            case 23:
                // Kinds 23 and 24 each return a new state holder that starts at false, so two
                // calls never share state.
                return runtime.ComposeHelper.mutableStateOf(false);
            case 24:
                return runtime.ComposeHelper.mutableStateOf(false);
            case 25:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.NotificationSettingsDest", NotificationSettingsDest.INSTANCE, new Annotation[0]);
            case 26:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.OnboardingDest", OnboardingDest.INSTANCE, new Annotation[0]);
            case 27:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.ProDest", ProDest.INSTANCE, new Annotation[0]);
            case 28:
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.SettingsDest", SettingsDest.INSTANCE, new Annotation[0]);
            default:
                // Any kind not matched above, including negative values and values over 28, yields
                // the StatsDest serializer.
                return new kotlinx.serialization.internal.ObjectSerializer("com.apps.sampledev.goodtime.main.StatsDest", StatsDest.INSTANCE, new Annotation[0]);
        }
    }
}
