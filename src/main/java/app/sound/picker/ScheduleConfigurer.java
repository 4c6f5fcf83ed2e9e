/*
 * Fills a chart content object in one of two ways, chosen by kind. Kind 0 runs a kind-0
 * SoundListBuilder over a fresh ContentCollector, and the collected series become one SectionItem;
 * that builder also writes the chart extras. Any other kind lets a DispatchLambda over the value
 * map fill a ChartBuilder, appends its points as a DispatchItem, and writes the same extras here
 * directly. Both paths append to the content's items list, so each call adds one more entry.
 */
package app.sound.picker;

import chart.ChartBuilder;
import chartmodel.ChartContent;
import chartmodel.ContentCollector;
import chartmodel.DispatchItem;
import chartmodel.SectionItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import extras.ExtrasMap;

import kotlin.jvm.functions.Function1;

import keys.ExtraKey;

import androidx.compose.runtime.MutableState;

import screen.DefaultStateFactory;
import app.core.DispatchLambda;

import settings.AppLocale;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScheduleConfigurer implements Function1 {

    public final Map values;

    public final List items;

    public final DateProvider provider;

    public final AppLocale locale;

    /**
     * Read at invoke time and cast to DefaultStateFactory, so the formatter stored in the extras
     * is whichever factory the state holds at that moment.
     */
    public final MutableState formatter;

    public final int kind;

    public ScheduleConfigurer(Map map, List list, DateProvider dateProvider, AppLocale locale, MutableState formatter, int kind) {
        this.kind = kind;
        this.values = map;
        this.items = list;
        this.provider = dateProvider;
        this.locale = locale;
        this.formatter = formatter;

    }

    @Override
    public Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ChartContent dashboardContent = (ChartContent) obj;
                Map values = this.values;
                List items = this.items;
                DateProvider dateProvider = this.provider;
                AppLocale locale = this.locale;
                MutableState configState = this.formatter;
                SoundListBuilder soundListBuilder = new SoundListBuilder(values, dashboardContent, items, dateProvider, locale, configState, 0);
                Intrinsics.checkNotNullParameter(dashboardContent, "<this>");
                ContentCollector contentCollector = new ContentCollector();
                // The builder must run before the SectionItem is made, since the collector's items
                // list is empty until then.
                soundListBuilder.invoke(contentCollector);
                ArrayList arrayList = contentCollector.items;
                SectionItem sectionItem = new SectionItem(arrayList);
                dashboardContent.items.add(sectionItem);
                return unit;
            default:
                ChartContent chartContent = (ChartContent) obj;
                Map map = this.values;
                DispatchLambda dispatchLambda = new DispatchLambda(2, map);
                Intrinsics.checkNotNullParameter(chartContent, "<this>");
                ChartBuilder chartBuilder = new ChartBuilder();
                dispatchLambda.invoke(chartBuilder);
                ArrayList items2 = chartBuilder.points;
                DispatchItem dispatchItem = new DispatchItem(items2);
                chartContent.items.add(dispatchItem);
                // These keys mirror the ones SoundListBuilder kind 0 writes: the event list, the
                // map's key set as labels, the date provider, the locale and the current
                // formatter.
                ExtrasMap sourceState = chartContent.extras;
                sourceState.put(ChartKeys.items, this.items);
                sourceState.put(ChartKeys.labels, map.keySet());
                sourceState.put(ChartKeys.provider, this.provider);
                sourceState.put(ChartKeys.locale, this.locale);
                ExtraKey factoryKey = ChartKeys.formatter;
                DecimalFormat decimalFormat = PickerComposables.decimalFormat;
                sourceState.put(factoryKey, ((DefaultStateFactory) this.formatter.getValue()).formatter);
                return unit;
        }
    }
}
