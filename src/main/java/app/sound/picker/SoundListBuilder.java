/*
 * Builds either chart series or lazy-list rows, depending on kind. Kind 0 turns one numeric list
 * from a value map into index/value pairs for a chart collector and stores chart settings in the
 * content's extras. Kind 1 emits one lazy row per label, wired to a click callback, a list state
 * and three mutable states. Any other kind lays out a sound picker in this on-screen order: a user
 * sounds header, user sound rows, an add custom sound entry, a system sounds header, a silent
 * entry, then system sound rows.
 */
package app.sound.picker;

import chartmodel.ChartContent;
import chartmodel.ContentCollector;
import chartmodel.NumberPair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import composables.ComposableLambda;

import kotlin.Unit;

import extras.ExtrasMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import keys.ExtraKey;

import labels.LabelRowContent;
import labels.RowLambda;

import labels.LabelListState;

import layout.IndexLambda;

import lazy.LazyScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.core.ContentLambda;
import screen.DefaultStateFactory;
import app.core.ItemLambda;

import settings.AppLocale;
import model.RingtoneItem;

import shared.SwitchLambda;

import sounds.SoundSectionHeaders;
import ringtone.RingtoneItemsList;
import ringtone.RingtoneItemsWithPreview;

import startup.StartupTaskO;

import tasks.StartupTaskN;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SoundListBuilder implements Function1 {
    public final int kind;
    /**
     * The six slots hold different types per kind. Each branch of invoke casts them back in the
     * order the matching caller supplied them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public SoundListBuilder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    /**
     * Fixes kind at 1. Each state is stored in the slot named after it, so the argument order
     * differs from the slot order.
     */
    public SoundListBuilder(ArrayList labels, Function0 onClick, LabelListState listState, MutableState sixth, MutableState fourth, MutableState fifth) {
        this.kind = 1;
        this.first = labels;
        this.second = onClick;
        this.third = listState;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                Map map = (Map) firstValue;
                ChartContent dashboardContent = (ChartContent) secondValue;
                List events = (List) thirdValue;
                DateProvider dateProvider = (DateProvider) fourthValue;
                AppLocale locale = (AppLocale) fifthValue;
                State configState = (MutableState) sixthValue;
                ContentCollector contentCollector = (ContentCollector) obj;
                // A missing PRODUCTIVITY_DEFAULT_LABEL entry makes checkNotNull throw, so the map
                // must hold that key with a collection of numbers.
                Object labelValues = map.get("PRODUCTIVITY_DEFAULT_LABEL");
                Intrinsics.checkNotNull(labelValues);
                Collection collection = (Collection) labelValues;
                Iterable indices = CollectionsKt.toList(CollectionsKt.getIndices(collection));
                ArrayList items = contentCollector.items;
                Iterator indexIterator = indices.iterator();
                Iterable values = (Iterable) collection;
                Iterator valueIterator = values.iterator();
                // Capacity is the smaller of the two sizes, falling back to 10 for an iterable
                // that is not a collection, and the loop stops at the shorter side. For values [4,
                // 7], the pairs become (0, 4) and (1, 7).
                ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(indices, 10), CollectionsKt.collectionSizeOrDefault(values, 10)));
                while (indexIterator.hasNext() && valueIterator.hasNext()) {
                    Object next = indexIterator.next();
                    Number number = (Number) valueIterator.next();
                    Number index = (Number) next;
                    pairs.add(new NumberPair(index, number));
                }
                // The whole pair list is added as a single element, so one call contributes one
                // series.
                items.add(pairs);
                ExtrasMap sourceState = dashboardContent.extras;
                // Both locals refer to the same extras map; only the first write goes through the
                // first name.
                ExtrasMap sourceState2 = dashboardContent.extras;
                sourceState.put(ChartKeys.items, events);
                sourceState2.put(ChartKeys.labels, map.keySet());
                sourceState2.put(ChartKeys.provider, dateProvider);
                sourceState2.put(ChartKeys.locale, locale);
                ExtraKey factoryKey = ChartKeys.formatter;
                DecimalFormat decimalFormat = PickerComposables.decimalFormat;
                sourceState2.put(factoryKey, ((DefaultStateFactory) configState.getValue()).formatter);
                return unit;

            case 1:
                ArrayList labels = (ArrayList) firstValue;
                Function0 onClick = (Function0) secondValue;
                LabelListState listState = (LabelListState) thirdValue;
                MutableState sixthState = (MutableState) sixthValue;
                MutableState fourthState = (MutableState) fourthValue;
                MutableState fifthState = (MutableState) fifthValue;
                LazyScope lazyColumn = (LazyScope) obj;
                // Throws if the scope is null, before any row is added.
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                RowLambda rowLambda = RowLambda.INSTANCE;
                // Row count, key lookup and content-type lookup all come from the same labels
                // list, so they stay consistent as long as the list is not changed while the
                // column is built.
                int size = labels.size();
                IndexLambda keyLambda = new IndexLambda(labels);
                IndexLambda typeLambda = new IndexLambda(7, labels);
                LabelRowContent rowContent = new LabelRowContent(labels, labels, onClick, listState, sixthState, fourthState, fifthState);
                lazyColumn.items(size, keyLambda, typeLambda, new ComposableLambda(-632812321, rowContent, true));
                return unit;

            default:
                Set userSounds = (Set) firstValue;
                Set systemSounds = (Set) secondValue;
                RingtoneItem ringtoneItem = (RingtoneItem) thirdValue;
                Function1 userSoundAction = (Function1) fourthValue;
                Function1 soundAction = (Function1) fifthValue;
                Function0 onAddSound = (Function0) sixthValue;
                LazyScope lazyColumn2 = (LazyScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumn2, "$this$LazyColumn");
                LazyScope.item(lazyColumn2, "user sounds", SoundSectionHeaders.userSounds);
                // The sets are copied to lists so rows can be addressed by index, and row order
                // follows each set's iteration order.
                List userSoundList = CollectionsKt.toList((Iterable) userSounds);
                SwitchLambda userKeyLambda = new SwitchLambda(10);
                int size2 = userSoundList.size();
                StartupTaskN userKeys = new StartupTaskN(5, userKeyLambda, userSoundList);
                ItemLambda userTypes = new ItemLambda(3, userSoundList);
                // User rows get both the user-sound action and the general sound action. The
                // silent entry and the system rows get only the general one. All of them receive
                // the same ringtone item.
                RingtoneItemsWithPreview userSoundRow = new RingtoneItemsWithPreview(userSoundList, ringtoneItem, userSoundAction, soundAction);
                lazyColumn2.items(size2, userKeys, userTypes, new ComposableLambda(-632812321, userSoundRow, true));
                // Items are emitted in screen order, so moving these calls reorders the picker.
                StartupTaskO addSoundContent = new StartupTaskO(2, onAddSound);
                LazyScope.item(lazyColumn2, "add custom sound", new ComposableLambda(-1227675986, addSoundContent, true));
                LazyScope.item(lazyColumn2, "system sounds", SoundSectionHeaders.systemSounds);
                ContentLambda silentContent = new ContentLambda(7, ringtoneItem, soundAction);
                LazyScope.item(lazyColumn2, "silent", new ComposableLambda(1639999724, silentContent, true));
                List systemSoundList = CollectionsKt.toList((Iterable) systemSounds);
                SwitchLambda systemKeyLambda = new SwitchLambda(11);
                int size3 = systemSoundList.size();
                StartupTaskN systemKeys = new StartupTaskN(6, systemKeyLambda, systemSoundList);
                ItemLambda systemTypes = new ItemLambda(4, systemSoundList);
                RingtoneItemsList systemSoundRow = new RingtoneItemsList(systemSoundList, ringtoneItem, soundAction);
                lazyColumn2.items(size3, systemKeys, systemTypes, new ComposableLambda(-632812321, systemSoundRow, true));
                return unit;
        }
    }
}
