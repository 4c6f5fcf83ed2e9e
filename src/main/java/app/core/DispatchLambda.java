/*
 * Packs many unrelated callbacks into one Function1: the constructor stores a case number and one
 * captured object, and invoke switches on the number. Depending on the case, it copies model
 * objects, builds chart points, parses library metadata from JSON, restores navigation state,
 * describes serializers, formats collection elements or starts coroutines. Each case reads arg and
 * the call argument as the types it needs and returns either a result or Unit. Exceptions, checked
 * ones included, leave invoke unchanged through the final catch, and any kind without its own
 * case, negatives included, runs the ringtone branch.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import animation.DerivedState;
import animation.DisposableHandle;
import builtins.ListSerializer;
import builtins.StringSerializer;
import builtins.TripleSerializer;
import callbacks.ErrorConsumer;
import chart.ChartBuilder;
import chart.ChartPoint;
import coroutines.Builders;
import androidx.room.invalidation.DatabaseConfig;
import androidx.room.invalidation.MigrationRunner;
import androidx.room.invalidation.RoomOpenHelper;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorBuilder;
import descriptors.SerialKinds;
import dialog.ComposeHostView;
import errors.KeyErrors;
import graphics.GraphicsLayerScope;
import helpers.ListHelper;
import immutable.FrozenSet;
import immutable.LazyValue;
import insets.EdgeToEdgeApi30;
import insets.EdgeToEdgeApi35;
import insets.EdgeToEdgeLegacy;
import insets.StateManager;
import json.ArrayHelper;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import licenses.DeveloperInfo;
import licenses.LicenseRef;
import licenses.OrganizationInfo;
import licenses.ProjectMetadata;
import licenses.ScmInfo;
import mapping.NullFilter;
import model.BoolCopy;
import model.Command;
import model.ConfigCopy;
import model.ConfigHolder;
import model.ConfigItem;
import model.ConfigSource;
import model.RangeConfig;
import model.RingtoneItem;
import model.SettingsCopy;
import navigation.BackStackEntry;
import navigation.BackStackEntryState;
import navigation.BackStackPop;
import navigation.Destination;
import navigation.NavControllerState;
import navigation.impl.LifecycleHolder;
import navigation.impl.NavigatorState;
import permission.PermissionUpdateCoroutine;
import app.settings.ViewModelState;
import java.util.function.Predicate;
import ringtone.RingtoneViewModel;
import ringtone.TrackingCoroutine;
import serializers.PolymorphicSerializer;
import shared.BundleReader;
import shared.SetupHandle;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.concurrent.Callable;
import time.DayOfWeekMapper;
import transaction.TransactionScope;
import units.FloatToIntBits;
import wrappers.FlowWrapper;

/**
 * One Function1 whose behaviour is picked by kind. The type of arg and of the invoke
 * argument must match that case, or the casts throw ClassCastException.
 */
public final class DispatchLambda implements Function1 {
    /**
     * The captured value for the chosen case; its type differs per case, from a model value or
     * collection to a view, context, serializer or view model.
     */
    public final Object arg;

    public final int kind;

    public DispatchLambda(int i, Object object) {
        this.kind = i;
        this.arg = object;
    }

    /**
     * The extra argument is never stored, so this builds the same object as the two-argument
     * constructor.
     */
    public /* synthetic */ DispatchLambda(int i, Object object, Object object2) {
        this.kind = i;
        this.arg = object;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.kind) {
                case 0: {
                    // Mask 2 keeps the boolean's current value and replaces only the first
                    // parameter with the captured ConfigItem.
                    return BoolCopy.copy$default((BoolCopy) object, (ConfigItem) this.arg, false, 2);
                }
                case 1: {
                    // Mask 30 (binary 11110) leaves only bit 0 clear, so the ConfigSource replaces
                    // the first field, and the nulls and falses are placeholders.
                    return ConfigCopy.copy$default((ConfigCopy) object, (ConfigSource) this.arg, (ConfigHolder) null, (ConfigHolder) null, false, false, 30);
                }
                case 2: {
                    final Map seriesMap = (Map) this.arg;
                    final ChartBuilder chartBuilder = (ChartBuilder) object;
                    // Each map value becomes one series of points, appended to chartBuilder.points
                    // in the map's iteration order; an empty list still adds an empty series.
                    for (final List list : (Collection<List>) seriesMap.values()) {
                        final Iterable $this$toList$iv = CollectionsKt.toList(CollectionsKt.getIndices(list));
                        final ArrayList $this$mapTo$iv$iv = chartBuilder.points;
                        final Iterator iterator$iv$iv = $this$toList$iv.iterator();
                        final Iterator iterator2$iv$iv = list.iterator();
                        // Zips indices with values: the list [5, 7] gives the points (0, 5) and
                        // (1, 7). Both sides have the same length, so the min only sizes the
                        // destination list.
                        final int collectionSizeOrDefault$iv$iv = Math.min(CollectionsKt.collectionSizeOrDefault($this$toList$iv, 10), CollectionsKt.collectionSizeOrDefault(list, 10));
                        final ArrayList destination$iv$iv = new ArrayList<ChartPoint>(collectionSizeOrDefault$iv$iv);
                        while (iterator$iv$iv.hasNext() && iterator2$iv$iv.hasNext()) {
                            final Number obj$iv$iv = (Number) iterator$iv$iv.next();
                            final Number obj2$iv$iv = (Number) iterator2$iv$iv.next();
                            destination$iv$iv.add(new ChartPoint(obj$iv$iv, obj2$iv$iv));
                        }
                        $this$mapTo$iv$iv.add(destination$iv$iv);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    final State alphaState = (State) this.arg;
                    final GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) object;
                    Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
                    // The State is read at each invoke rather than once, so every call applies its
                    // current value; it must hold a Number.
                    $this$graphicsLayer.setAlpha(((Number) alphaState.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Forwards the Integer to the captured predicate and boxes the answer; a
                    // non-Integer argument fails the cast.
                    return ((Predicate<Integer>) this.arg).test((Integer) object);
                }
                case 5: {
                    // Answers with the captured collection's own contains, so its equality rules
                    // decide membership.
                    return ((Collection) this.arg).contains(object);
                }
                case 6: {
                    final LinkedHashMap licensesById = (LinkedHashMap) this.arg;
                    final JSONObject $this$forEachObject = (JSONObject) object;
                    Intrinsics.checkNotNullParameter($this$forEachObject, "$this$forEachObject");
                    // Each license id is looked up in licensesById. An unknown id yields null,
                    // which the next loop drops, and the HashSet then removes repeated licenses. A
                    // missing "licenses" array gives an empty set.
                    final JSONArray licensesArr = $this$forEachObject.optJSONArray("licenses");
                    Iterable iterable;
                    if (licensesArr == null) {
                        iterable = EmptyList.INSTANCE;
                    } else {
                        final ArrayList list2 = new ArrayList();
                        iterable = list2;
                        final int n = licensesArr.length();
                        for (int i = 0; i < n; ++i) {
                            String licenseId = licensesArr.getString(i);
                            Intrinsics.checkNotNullExpressionValue(licenseId, "getString(...)");
                            list2.add((LicenseRef) licensesById.get(licenseId));
                        }
                    }
                    final Iterable $this$filterNotNull$iv = iterable;
                    final Collection destination$iv$iv2 = new ArrayList();
                    for (final Object element$iv$iv : $this$filterNotNull$iv) {
                        if (element$iv$iv != null) {
                            destination$iv$iv2.add((LicenseRef) element$iv$iv);
                        }
                    }
                    final Collection collection2 = destination$iv$iv2;
                    final HashSet licenseSet = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(collection2, 12)));
                    CollectionsKt.toCollection(collection2, licenseSet);
                    // Each developer keeps its name and organisationUrl; optString yields an empty
                    // string rather than null when a field is missing.
                    final JSONArray contribArr = $this$forEachObject.optJSONArray("developers");
                    List contributors;
                    if (contribArr == null) {
                        contributors = EmptyList.INSTANCE;
                    } else {
                        final ArrayList list3 = new ArrayList<DeveloperInfo>();
                        contributors = list3;
                        final int n2 = contribArr.length();
                        for (int j = 0; j < n2; ++j) {
                            final JSONObject developer = contribArr.getJSONObject(j);
                            Intrinsics.checkNotNullExpressionValue(developer, "getJSONObject(...)");
                            String name2 = developer.optString("name");
                            String organisationUrl = developer.optString("organisationUrl");
                            list3.add(new DeveloperInfo(name2, organisationUrl));
                        }
                    }
                    final JSONObject orgObj = $this$forEachObject.optJSONObject("organization");
                    // An organization object must carry "name", since getString throws
                    // JSONException otherwise, while its url is optional.
                    final OrganizationInfo org = (orgObj != null) ? new OrganizationInfo(orgObj.getString("name"), orgObj.optString("url")) : null;
                    final JSONObject scmObj = $this$forEachObject.optJSONObject("scm");
                    final ScmInfo scm = (scmObj != null) ? new ScmInfo(scmObj.optString("connection"), scmObj.optString("developerConnection"), scmObj.optString("url")) : null;
                    final JSONArray fundsArr = $this$forEachObject.optJSONArray("funding");
                    final Set mapNotNull = CollectionsKt.toSet(ArrayHelper.mapObjects(fundsArr, new NullFilter(21)));
                    // uniqueId is required, and getString throws JSONException when it is absent.
                    // It is also the fallback name, so an entry without "name" shows its id.
                    final String uniqueId = $this$forEachObject.getString("uniqueId");
                    final Object companion = ProjectMetadata.Companion;
                    Intrinsics.checkNotNull(uniqueId);
                    final String version = $this$forEachObject.optString("artifactVersion");
                    final String name4 = $this$forEachObject.optString("name", uniqueId);
                    Intrinsics.checkNotNullExpressionValue(name4, "optString(...)");
                    final String description = $this$forEachObject.optString("description");
                    final String website = $this$forEachObject.optString("website");
                    final LazyValue contributors2 = ListHelper.toLazy(contributors);
                    final FrozenSet licenses = ListHelper.toImmutable(licenseSet);
                    final FrozenSet funding = ListHelper.toImmutable((Iterable) mapNotNull);
                    final String tag = $this$forEachObject.optString("tag");
                    return new ProjectMetadata(uniqueId, version, name4, description, website, contributors2, org, scm, licenses, funding, tag);
                }
                case 7: {
                    return ((FlowWrapper) this.arg).emit(FloatToIntBits.pack((Float) object, 4294967296L));
                }
                case 8: {
                    // savedRef.element is read at call time, so a Bundle stored into the reference
                    // later is seen by later calls.
                    final Ref.ObjectRef savedRef = (Ref.ObjectRef) this.arg;
                    final String key = (String) object;
                    Intrinsics.checkNotNullParameter(key, "key");
                    final Object saved = savedRef.element;
                    // True when nothing is saved or the key is new: a null reference and a Bundle
                    // without the key both count as absent.
                    return saved == null || !((Bundle) saved).containsKey(key);
                }
                case 9: {
                    final BackStackPop $this$handlePopOperations = (BackStackPop) this.arg;
                    final BackStackEntry backStackEntry = (BackStackEntry) object;
                    Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                    final LifecycleHolder lifecycleHolder = backStackEntry.lifecycle;
                    final Destination destination = backStackEntry.destination;
                    // Three outcomes. The result is null when the entry has no destination or find
                    // returns nothing for it, and the entry itself when the found destination
                    // equals its own. Otherwise it is the state popped to the found destination,
                    // with arguments built from the entry's lifecycle holder.
                    if (destination == null) {
                        return null;
                    }
                    lifecycleHolder.get();
                    final Destination popUpTo = $this$handlePopOperations.find(destination);
                    if (popUpTo == null) {
                        return null;
                    }
                    if (popUpTo.equals(destination)) {
                        return backStackEntry;
                    }
                    return $this$handlePopOperations.getState().pop(popUpTo, popUpTo.createArgs(lifecycleHolder.get()));
                }
                case 10: {
                    final Context context = (Context) this.arg;
                    final Bundle savedState = (Bundle) object;
                    // A fresh NavControllerState is built per call and filled from savedState;
                    // with a null bundle it is returned as constructed.
                    final NavControllerState navController = new NavControllerState(context);
                    if (savedState != null) {
                        // Set before any read so that Bundles and Parcelables inside the saved
                        // state are unparcelled with the context's class loader.
                        savedState.setClassLoader(navController.context.getClassLoader());
                    }
                    final NavigatorState navigatorState2 = navController.navigatorState;
                    final LinkedHashMap backStackStates = navigatorState2.backStackStates;
                    boolean defaultDeepLinkHandled = false;
                    if (savedState != null) {
                        navigatorState2.navigatorStateToRestore = savedState.containsKey("android-support-nav:controller:navigatorState")
                                ? BundleReader.getSavedState("android-support-nav:controller:navigatorState", savedState) : null;
                        navigatorState2.backStackToRestore = savedState.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) BundleReader.getSavedStateList("android-support-nav:controller:backStack", savedState)
                                .toArray(new Bundle[0]) : null;
                        // Cleared before refilling, so that only entries read from this bundle
                        // remain.
                        backStackStates.clear();
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (destIds == null) {
                                KeyErrors.keyNotFound("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            List backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (backStackIds == null) {
                                KeyErrors.keyNotFound("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                            // The two arrays are paired by position: destIds [3, 5] with ids ["a",
                            // ""] map 3 to "a" and 5 to null. An id list shorter than destIds
                            // throws IndexOutOfBoundsException.
                            int index = 0;
                            for (int destId : destIds) {
                                int nextIndex = index + 1;
                                Integer destIdKey = destId;
                                // An empty id is stored for entries without a saved state id.
                                navigatorState2.backStackMap.put(destIdKey,
                                        !Intrinsics.areEqual(backStackIds.get(index), "") ? (String) backStackIds.get(index)
                                        : null);
                                index = nextIndex;
                            }
                        }
                        // For each listed state id, the key built from it holds that id's entries.
                        // Their Bundles become BackStackEntryStates in saved order, and ids
                        // without such a key are skipped.
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            ArrayList<String> stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stateIds == null) {
                                KeyErrors.keyNotFound("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                            int size = stateIds.size();
                            int i = 0;
                            while (i < size) {
                                Object stateIdObject = stateIds.get(i);
                                i++;
                                String stateId = (String) stateIdObject;
                                String stateKey = "android-support-nav:controller:backStackStates:" + stateId;
                                if (savedState.containsKey(stateKey)) {
                                    ArrayList stateList = BundleReader.getSavedStateList("android-support-nav:controller:backStackStates:" + stateId,
                                            savedState);
                                    int size1 = stateList.size();
                                    ArrayDeque entryStates = new ArrayDeque(size1);
                                    int size2 = stateList.size();
                                    int j = 0;
                                    while (j < size2) {
                                        Object entryObject = stateList.get(j);
                                        j++;
                                        Bundle entryBundle = (Bundle) entryObject;
                                        entryStates.addLast(new BackStackEntryState(entryBundle));
                                    }
                                    backStackStates.put(stateId, entryStates);
                                }
                            }
                        }
                    }
                    if (savedState != null) {
                        // Resolves three cases: stored true gives true, stored false gives false,
                        // and a missing key gives null, which falls back to
                        // defaultDeepLinkHandled, false.
                        boolean handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        Boolean deepLinkHandled;
                        // Both defaults disagree only when the key is missing.
                        if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            deepLinkHandled = null;
                        } else {
                            deepLinkHandled = handled;
                        }
                        navController.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : defaultDeepLinkHandled;
                    }
                    return navController;
                }
                case 11: {
                    final ErrorConsumer errorConsumer = (ErrorConsumer) this.arg;
                    final Throwable throwable = (Throwable) object;
                    // Hands the error to the consumer and returns Unit once accept returns.
                    errorConsumer.accept(throwable);
                    return Unit.INSTANCE;
                }
                case 12: {
                    final Callable callableTask = (Callable) this.arg;
                    final TransactionScope it = (TransactionScope) object;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Runs the task and returns its result; the scope is only null-checked, and a
                    // checked exception from call passes the final catch unwrapped.
                    return callableTask.call();
                }
                case 13: {
                    final RoomOpenHelper roomOpenHelper = (RoomOpenHelper) this.arg;
                    final SupportSQLiteDatabase connection = (SupportSQLiteDatabase) object;
                    Intrinsics.checkNotNullParameter(connection, "db");
                    // Keeps the opened connection on the helper, replacing any earlier one.
                    roomOpenHelper.database = connection;
                    return Unit.INSTANCE;
                }
                case 14: {
                    final MigrationRunner migrationRunner = (MigrationRunner) this.arg;
                    final DatabaseConfig migrateTo = (DatabaseConfig) object;
                    Intrinsics.checkNotNullParameter(migrateTo, "config");
                    // Returns whatever the migration runner reports for this configuration.
                    return migrationRunner.migrateToVersion(migrateTo);
                }
                case 15: {
                    final PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.arg;
                    final SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) object;
                    Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                    // Element order fixes the indices: "type" is element 0 as a plain string, and
                    // "value" is element 1 as a contextual descriptor.
                    buildSerialDescriptor.element("type", StringSerializer.descriptor);
                    // For a base class Foo the name becomes
                    // kotlinx.serialization.Polymorphic<Foo>.
                    final String serialName = "kotlinx.serialization.Polymorphic<" + ((ClassReference) polymorphicSerializer.baseClass).getSimpleName() + ">";
                    final SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    buildSerialDescriptor.element("value", ListHelper.getDescriptor(serialName, SerialKinds.CONTEXTUAL, typeParameters));
                    List typeArguments = polymorphicSerializer.typeArguments;
                    Intrinsics.checkNotNullParameter(typeArguments, "<set-?>");
                    buildSerialDescriptor.annotations = typeArguments;
                    return Unit.INSTANCE;
                }
                case 16: {
                    final ListSerializer listSerializer = (ListSerializer) this.arg;
                    final SerialDescriptorBuilder $this$buildSerialDescriptor2 = (SerialDescriptorBuilder) object;
                    Intrinsics.checkNotNullParameter($this$buildSerialDescriptor2, "$this$buildSerialDescriptor");
                    List typeArguments2 = listSerializer.typeArguments;
                    Intrinsics.checkNotNullParameter(typeArguments2, "<set-?>");
                    // Adds no elements; only the serializer's type argument list is stored on the
                    // builder.
                    $this$buildSerialDescriptor2.annotations = typeArguments2;
                    return Unit.INSTANCE;
                }
                case 17: {
                    final TripleSerializer tripleSerializer = (TripleSerializer) this.arg;
                    final SerialDescriptorBuilder $this$buildClassSerialDescriptor = (SerialDescriptorBuilder) object;
                    Intrinsics.checkNotNullParameter($this$buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                    // The three elements are declared in this order, so first, second and third
                    // get indices 0, 1 and 2.
                    $this$buildClassSerialDescriptor.element("first", tripleSerializer.firstSerializer.getDescriptor());
                    $this$buildClassSerialDescriptor.element("second", tripleSerializer.secondSerializer.getDescriptor());
                    $this$buildClassSerialDescriptor.element("third", tripleSerializer.thirdSerializer.getDescriptor());
                    return Unit.INSTANCE;
                }
                case 18: {
                    final AbstractCollection collection = (AbstractCollection) this.arg;

                    // Replaces the collection itself with a marker, so a collection that contains
                    // itself prints without recursing into its own toString forever.
                    return (object == collection) ? "(this Collection)" : String.valueOf(object);
                }
                case 19: {
                    final AbstractMap map = (AbstractMap) this.arg;
                    final Map.Entry entry = (Map.Entry) object;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    final StringBuilder sb = new StringBuilder();
                    final Object obj = entry.getKey();
                    String s;
                    // Formats key=value, replacing either side with "(this Map)" when it is the
                    // map itself; this stops self-reference recursion.
                    if (obj == map) {
                        s = "(this Map)";
                    } else {
                        s = String.valueOf(obj);
                    }
                    sb.append(s).append('=');
                    final Object obj2 = entry.getValue();

                    String s2;
                    if (obj2 == map) {
                        s2 = "(this Map)";
                    } else {
                        s2 = String.valueOf(obj2);
                    }
                    return sb.append(s2).toString();
                }
                case 20: {
                    final ViewModelState $this$launch = (ViewModelState) this.arg;
                    // Unboxing makes a null argument throw NullPointerException before any
                    // coroutine starts; the update itself runs later in the view model's scope.
                    boolean granted = (Boolean) object;
                    Builders.launch(ViewModelKt.getViewModelScope($this$launch), null, null, new PermissionUpdateCoroutine(null, $this$launch, granted), 3);
                    return Unit.INSTANCE;
                }
                case 21: {
                    final DerivedState alphaState = (DerivedState) this.arg;
                    final GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) object;

                    Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
                    // Same as case 3, but reading a DerivedState; the value is read on each
                    // invoke.
                    $this$graphicsLayer.setAlpha(((Number) alphaState.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
                case 22: {
                    final DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) object;
                    Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                    final ViewParent parent = ((View) this.arg).getParent();
                    // Only a parent of type ComposeHostView supplies the window; any other parent,
                    // or none, skips the bar setup.
                    final ComposeHostView composeHostView = parent instanceof ComposeHostView ? (ComposeHostView) parent : null;
                    final Window window = (composeHostView != null) ? composeHostView.getWindow() : null;
                    if (window != null) {
                        final StateManager stateManager = new StateManager(window.getDecorView());
                        // Picks the helper by SDK level: API 35 and above, API 30 to 34, and below
                        // 30 each get their own implementation.
                        final SetupHandle wndController = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) ? new EdgeToEdgeApi35(window, stateManager) : ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? new EdgeToEdgeApi30(window, stateManager) : new EdgeToEdgeLegacy(window, stateManager));
                        // Two bar settings, not a toggle: enable() clears the light status bars,
                        // disable() the light navigation bars. They stay for the window's life.
                        wndController.enable();
                        wndController.disable();
                    }
                    // The returned handle is the same whether or not a window was found.
                    return new DisposableHandle(1);
                }
                case 23: {
                    final DayOfWeek day = (DayOfWeek) this.arg;
                    final Command $this$update = (Command) object;
                    List daysOfWeek = $this$update.daysOfWeek;
                    // Toggles the day: an index already present is removed and an absent one is
                    // appended, so [1, 3] toggled with 3 gives [1], and with 5 gives [1, 3, 5].
                    final Integer index = DayOfWeekMapper.toIndex(day);
                    if ($this$update.daysOfWeek.contains(index)) {
                        daysOfWeek = CollectionsKt.minus(daysOfWeek, index);
                    } else {
                        daysOfWeek = CollectionsKt.plus(daysOfWeek, index);
                    }
                    // Mask 2 keeps the second field and replaces only daysOfWeek.
                    return Command.copy$default($this$update, daysOfWeek, 0, 2);
                }
                case 24: {
                    final RangeConfig newValue = (RangeConfig) this.arg;
                    // Mask 510 (binary 111111110) clears only bit 0, so just the first field takes
                    // the new RangeConfig.
                    return SettingsCopy.copy$default((SettingsCopy) object, newValue, false, false, false, false, false, false, false, 0, 510);
                }
                default: {
                    final RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) this.arg;
                    final RingtoneItem ringtoneItem = (RingtoneItem) object;
                    Intrinsics.checkNotNullParameter(ringtoneItem, "it");
                    // Starts tracking for the item in the view model's scope and returns at once,
                    // so the work outlives this call and is cancelled when the view model is
                    // cleared.
                    Builders.launch(ViewModelKt.getViewModelScope(ringtoneViewModel), null, null, new TrackingCoroutine(ringtoneViewModel, ringtoneItem, null), 3);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never runs; it only lets the method
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
