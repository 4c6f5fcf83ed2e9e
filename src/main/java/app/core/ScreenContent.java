/*
 * Supplies composable bodies and one animation callback as two-argument functions; the id picks
 * which body invoke runs, and the fields first and second hold that body's captured values. In
 * most branches the arguments are the Composer and its changed flags: branches that read the flags
 * skip their content through skipToGroupEnd when the composer allows it, while forwarding branches
 * ignore the flags and pass fixed ones. Branch 13 builds the main window content: it collects
 * settings, keeps the show-when-locked and keep-screen-on window state in line with them, and
 * passes remembered theme, scope and overlay state into a card. invoke returns Unit once the
 * branch finishes.
 */
package app.core;

import android.os.Build;
import android.view.WindowManager;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.Unit;
import callbacks.Callback;
import cards.CardKt;
import kotlin.collections.CollectionsKt;
import com.apps.adrcotfas.goodtime.MainActivity;
import components.ContentCallback;
import components.ScreenAction;
import components.ScreenKt;
import kotlin.coroutines.EmptyCoroutineContext;
import defaults.Reset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import geometry.Animatable;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import items.ItemKt;
import items.ItemModel;
import labellist.LabelListKt;
import labels.LabelListState;
import lambdas.ComposableLambda;
import composables.ComposableLambdas;
import main.AppState;
import main.ScreenLambda;
import main.WindowEffect;
import mappers.LifecycleEffects;
import material.ButtonKt;
import material.ColorScheme;
import material.Glyph;
import material.IconData;
import material.IconKt;
import material.LocalColors;
import material.RadioKt;
import material.SurfaceLayout;
import material.TextKt;
import models.StatusModel;
import modifier.Modifier;
import pages.ScreenState;
import preferences.Settings;
import app.settings.ViewModelState;
import runtime.ComposeHelper;
import runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import scaffold.ScaffoldKt;
import kotlinx.coroutines.CoroutineScope;
import screen.DarkTheme;
import screen.LightTheme;
import app.session.ProjectState;
import sheet.SheetState;
import state.WorkMath;
import styles.TextStyles;
import timer.DayNames;
import ringtone.ProjectScreenKt;

import java.time.DayOfWeek;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Branch 9 is the one branch whose arguments are not a Composer and flags; it receives an
 * Animatable and a Float.
 */
public final class ScreenContent implements Function2 {
    /**
     * Picks the branch of invoke; values outside 0 to 17 run the default day-name branch.
     */
    public final int id;
    /**
     * Type and meaning depend on id and are fixed by the cast in each branch, for example a Locale
     * here and a DayOfWeek in second for the default branch.
     */
    public final Object first;
    public final Object second;

    /**
     * The leading int is ignored; the fields are stored just as in the next constructor.
     */
    public ScreenContent(int ignored, int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    public ScreenContent(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes id 5 and stores the callback in first and the state in second, the order in which
     * branch 5 casts them back.
     */
    public ScreenContent(MutableState mutableState, Callback callback) {
        this.id = 5;
        this.second = mutableState;
        this.first = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean overlayVisible;
        switch (this.id) {
            case 0:
                List list = (List) this.first;
                MutableState mutableState = (MutableState) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The composer decides from bit 0 and from whether the low two flag bits equal 2
                // if this body must run; if not, skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    for (Object next : list) {
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            String str = (String) next;
                            // Labels are matched to ThemeMode.entries by position, so the list
                            // must not be longer than the entries or get throws; a button is
                            // selected when the stored mode equals the entry at its index.
                            boolean selected = (ThemeMode) mutableState.getValue() == ThemeMode.entries.get(index);
                            // The click handler is rebuilt only when the state object or the index
                            // changes; otherwise the remembered IndexStateUpdater is reused across
                            // recompositions.
                            boolean changed = composer.changed(mutableState) | composer.changedInt(index);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == ComposerKt.Empty) {
                                rememberedValue = new IndexStateUpdater(index, mutableState);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            RadioKt.RadioButton(selected, (Function0) rememberedValue, null, false, ComposableLambdas.composableLambda(-672218321, new LabelContent(str, 1), composer), 0L, 0L, composer, 24576);
                            index = nextIndex;
                        } else {
                            // A negative index can only come from the counter passing
                            // Integer.MAX_VALUE; throwIndexOverflow then throws, so the throw of
                            // null after it is never reached.
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Glyph glyph = (Glyph) this.first;
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    IconKt.Icon(glyph, null, TextStyles.label, composableLambda, composer2, 384);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                ComposableLambda composableLambda2 = (ComposableLambda) this.first;
                ComposableLambda composableLambda3 = (ComposableLambda) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forwarding branches like this one ignore the incoming flags and pass a fixed
                // value through updateChangedFlags.
                ScreenKt.Toolbar(composableLambda2, composableLambda3, composer3, ComposeHelper.updateChangedFlags(55));
                break;
            case 3:
                Modifier composeContext = (Modifier) this.first;
                String str2 = (String) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenKt.Header(composeContext, str2, composer4, ComposeHelper.updateChangedFlags(1));
                break;
            case 4:
                Modifier composeContext2 = (Modifier) this.first;
                ComposableLambda composableLambda4 = (ComposableLambda) this.second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenKt.Section(composeContext2, composableLambda4, composer5, ComposeHelper.updateChangedFlags(49));
                break;
            case 5:
                MutableState mutableState3 = (MutableState) this.second;
                Callback callback = (Callback) this.first;
                Composer composer6 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer6.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Object rememberedValue2 = composer6.rememberedValue();
                    // The click handler is created on first composition only and then reused; it
                    // is not rebuilt when mutableState3 changes.
                    if (rememberedValue2 == ComposerKt.Empty) {
                        rememberedValue2 = new StateObserver(16, mutableState3);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    SurfaceLayout.ClickableSurface((Function0) rememberedValue2, null, false, null, ComposableLambdas.composableLambda(-1224346535, new ContentCallback(callback, 0), composer6), composer6, 196614, 30);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                IconData iconData = (IconData) this.first;
                State valueState = (MutableState) this.second;
                Composer composer7 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer7.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Each case opens its own replaceable group with a distinct key, so switching
                    // between the active and the plain button replaces the emitted content instead
                    // of reusing it.
                    if ((Boolean) valueState.getValue()) {
                        composer7.startReplaceableGroup(1640296151);
                        ButtonKt.ActiveIconButton(iconData, PaddingKt.padding(Modifier.Companion, 16), null, 0, composer7, 48);
                        composer7.endReplaceableGroup(false);
                        break;
                    } else {
                        composer7.startReplaceableGroup(1640442936);
                        ButtonKt.IconButton(48, null, iconData, composer7, PaddingKt.padding(Modifier.Companion, 16));
                        composer7.endReplaceableGroup(false);
                        break;
                    }
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Function0 function0 = (Function0) this.first;
                Callback callback2 = (Callback) this.second;
                Composer composer8 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer8.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Without a click handler an empty group is still opened, so the
                    // endReplaceableGroup below stays balanced.
                    if (function0 != null) {
                        composer8.startReplaceableGroup(-1306484219);
                        SurfaceLayout.ClickableSurface(function0, null, false, null, ComposableLambdas.composableLambda(-165662187, new ContentCallback(callback2, 1), composer8), composer8, 196608, 30);
                    } else {
                        composer8.startReplaceableGroup(-1308876923);
                    }
                    composer8.endReplaceableGroup(false);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                LifecycleEffects.ObserveLifecycle(lifecycleOwner, function1, composer9, ComposeHelper.updateChangedFlags(7));
                break;
            case 9:
                Function1 function12 = (Function1) this.first;
                Function2 function2 = (Function2) this.second;
                Animatable animatable = (Animatable) obj;
                Float floatValue = (Float) obj2;
                floatValue.floatValue();
                // The optional first function is called with null before function2, which takes
                // the float first and the Animatable second, the reverse of invoke's argument
                // order.
                if (function12 != null) {
                    function12.invoke(null);
                }
                function2.invoke(floatValue, animatable);
                break;
            case 10:
                List list2 = (List) this.first;
                Collection collection = (Collection) this.second;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                CardKt.ListCard(list2, collection, composer10, ComposeHelper.updateChangedFlags(1));
                break;
            case 11:
                SheetState sheetState = (SheetState) this.first;
                ComposableLambda composableLambda5 = (ComposableLambda) this.second;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScaffoldKt.SheetScaffold(sheetState, composableLambda5, composer11, ComposeHelper.updateChangedFlags(1));
                break;
            case 12:
                ItemModel itemModel = (ItemModel) this.first;
                ComposableLambda composableLambda6 = (ComposableLambda) this.second;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ItemKt.Item(itemModel, composableLambda6, composer12, ComposeHelper.updateChangedFlags(57));
                break;
            case 13:
                MainActivity mainActivity = (MainActivity) this.first;
                // The view model behind this Lazy supplies settingsFlow for both collections
                // below.
                Object lazy = mainActivity.appComponent$delegate;
                State readableState = (State) this.second;
                Composer composer13 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                int initialValue = MainActivity.INITIAL_VALUE;
                if (composer13.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Object rememberedValue3 = composer13.rememberedValue();
                    if (rememberedValue3 == ComposerKt.Empty) {
                        // The coroutine scope is remembered on first composition, so
                        // recompositions reuse the same scope.
                        rememberedValue3 = ComposeHelper.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, composer13);
                        composer13.updateRememberedValue(rememberedValue3);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) rememberedValue3;
                    // themeState and settingsState both collect settingsFlow; the theme object
                    // reads the first, the other settings the second.
                    State themeState = ScaffoldKt.collectAsState(((ViewModelState) ((Lazy) lazy).getValue()).settingsFlow, composer13);
                    State settingsState = ScaffoldKt.collectAsState(((ViewModelState) ((Lazy) lazy).getValue()).settingsFlow, composer13);
                    boolean darkTheme = ((AppState) readableState.getValue()).darkTheme;
                    boolean showWhenLocked = ((Settings) settingsState.getValue()).showWhenLocked;
                    boolean keepScreenOn = ((Settings) settingsState.getValue()).keepScreenOn;
                    boolean keepScreenOnActive = ((Settings) settingsState.getValue()).keepScreenOnActive;
                    boolean amoled = ((Settings) settingsState.getValue()).amoled;
                    Object[] objArr = new Object[0];
                    Object rememberedValue4 = composer13.rememberedValue();
                    if (rememberedValue4 == ComposerKt.Empty) {
                        rememberedValue4 = new Reset(29);
                        composer13.updateRememberedValue(rememberedValue4);
                    }
                    MutableState mutableState4 = (MutableState) WorkMath.remember(objArr, null, (Function0) rememberedValue4, composer13, 0, 6);
                    // setShowWhenLocked exists only from API 27 (O_MR1), so older devices skip the
                    // call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        mainActivity.setShowWhenLocked(showWhenLocked);
                    }
                    // The overlay counts as visible only when the remembered flag and the
                    // alarmOverlay setting are both true.
                    if ((Boolean) mutableState4.getValue() && ((Settings) settingsState.getValue()).alarmOverlay) {
                        overlayVisible = true;
                    } else {
                        overlayVisible = false;
                    }
                    Boolean valueOf = overlayVisible;
                    // WindowEffect is rebuilt when overlayVisible or the activity changes, and
                    // LaunchedEffect keyed on overlayVisible restarts on each change of that
                    // value.
                    boolean changed2 = composer13.changedBoolean(overlayVisible) | composer13.changedInstance(mainActivity);
                    Object rememberedValue5 = composer13.rememberedValue();
                    if (changed2 || rememberedValue5 == ComposerKt.Empty) {
                        rememberedValue5 = new WindowEffect(overlayVisible, mainActivity, null);
                        composer13.updateRememberedValue(rememberedValue5);
                    }
                    ComposeHelper.LaunchedEffect(composer13, valueOf, (Function2) rememberedValue5);
                    boolean changed3 = composer13.changedBoolean(overlayVisible);
                    Object rememberedValue6 = composer13.rememberedValue();
                    // A new state seeded with overlayVisible replaces the old one whenever
                    // overlayVisible changes, so any value written into it is lost at that change.
                    if (changed3 || rememberedValue6 == ComposerKt.Empty) {
                        rememberedValue6 = ComposeHelper.mutableStateOf(overlayVisible);
                        composer13.updateRememberedValue(rememberedValue6);
                    }
                    MutableState mutableState5 = (MutableState) rememberedValue6;
                    // screenAction captures the activity, scope, overlay state and flag, and is
                    // rebuilt when any of them changes.
                    boolean changed4 = composer13.changedBoolean(overlayVisible) | composer13.changedInstance(mainActivity) | composer13.changedInstance(coroutineScope) | composer13.changed(mutableState5);
                    Object rememberedValue7 = composer13.rememberedValue();
                    if (changed4 || rememberedValue7 == ComposerKt.Empty) {
                        rememberedValue7 = new ScreenAction(1, mainActivity, coroutineScope, mutableState5, overlayVisible);
                        composer13.updateRememberedValue(rememberedValue7);
                    }
                    Function0 screenAction = (Function0) rememberedValue7;
                    // The keep-screen-on window flag is set only when both settings are on and
                    // cleared otherwise, on every run of this body, so the window follows the
                    // current settings.
                    boolean keepOn = keepScreenOn && keepScreenOnActive;
                    if (keepOn) {
                        mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    boolean changed5 = composer13.changedBoolean(((Settings) themeState.getValue()).darkTheme);
                    Object rememberedValue8 = composer13.rememberedValue();
                    // The theme object is chosen from the darkTheme setting and recomputed only
                    // when that setting flips; the Card itself takes its darkTheme from the app
                    // state.
                    if (changed5 || rememberedValue8 == ComposerKt.Empty) {
                        rememberedValue8 = ((Settings) themeState.getValue()).darkTheme ? DarkTheme.INSTANCE : LightTheme.INSTANCE;
                        composer13.updateRememberedValue(rememberedValue8);
                    }
                    CardKt.Card(darkTheme, ((AppState) readableState.getValue()).dynamicColor, ComposableLambdas.composableLambda(2017263304, new ScreenLambda(mutableState4, amoled, coroutineScope, rememberedValue8, mutableState5, mainActivity, screenAction), composer13), composer13, 384);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 14:
                Function0 function02 = (Function0) this.first;
                LabelListState labelListState = (LabelListState) this.second;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                LabelListKt.LabelList(function02, labelListState, composer14, ComposeHelper.updateChangedFlags(1));
                break;
            case 15:
                Function3 function3 = (Function3) this.first;
                ScreenState screenState = (ScreenState) this.second;
                Composer composer15 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer15.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // The content lambda receives the screen state and changed flags of 0.
                    function3.invoke(screenState, composer15, 0);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 16:
                Modifier composeContext3 = (Modifier) this.first;
                State valueHolder = (State) this.second;
                Composer composer16 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer16.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    WorkMath.Display((StatusModel) valueHolder.getValue(), composeContext3, composer16, 1572864);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 17:
                ProjectState projectState = (ProjectState) this.first;
                Function0 function03 = (Function0) this.second;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProjectScreenKt.ProjectScreen(projectState, function03, composer17, ComposeHelper.updateChangedFlags(1));
                break;
            default:
                Locale locale = (Locale) this.first;
                DayOfWeek dayOfWeek = (DayOfWeek) this.second;
                Composer composer18 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer18.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // A null locale throws here; the name is picked by ordinal, so MONDAY (ordinal
                    // 0) reads the first entry of the locale's list and SUNDAY (ordinal 6) the
                    // seventh.
                    Intrinsics.checkNotNull(locale);
                    String str3 = (String) DayNames.names(locale).get(dayOfWeek.ordinal());
                    TextKt.Text(str3, null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, ((ColorScheme) composer18.consume(LocalColors.current)).content, composer18, 0, 3072, 57342);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
