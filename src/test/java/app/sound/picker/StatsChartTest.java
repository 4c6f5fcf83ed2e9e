/*
 * Tests the parts that build the stats chart and format its marker. build runs a
 * ScheduleConfigurer over a ChartContent. It checks that the events, the label set, the date
 * provider, the locale and the state's formatter were stored as extras, and that exactly one item
 * was added. Kind 0 gives a column SectionItem made from the default label's values. Kind 1 gives
 * a DispatchItem with one line per label. The marker test feeds SummaryFormatter lists of line
 * targets and reads back the text it produces.
 */
package app.sound.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import chart.ChartPoint;
import chart.marker.Item;
import chart.marker.Measurement;
import chart.marker.MutableLineMarkerTarget;
import chartmodel.ChartContent;
import chartmodel.DispatchItem;
import chartmodel.NumberPair;
import chartmodel.SectionItem;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import runtime.ComposeHelper;
import androidx.compose.runtime.MutableState;
import screen.DefaultStateFactory;
import settings.AppLocale;

public class StatsChartTest {
    private final List<String> events = List.of("e");
    private final DateProvider provider = new DateProvider() {};
    private final AppLocale locale = new AppLocale(Locale.US);
    /**
     * The state holds a DefaultStateFactory, and build expects that factory's formatter among the
     * extras.
     */
    private final MutableState state = (MutableState) ComposeHelper.mutableStateOf(new DefaultStateFactory(false));

    private ChartContent build(Map<String, List<Integer>> values, int kind) {
        ChartContent content = new ChartContent();
        new ScheduleConfigurer(values, events, provider, locale, state, kind).invoke(content);
        Map<?, ?> extras = content.extras.values;
        // Comparing two lists at once reports every wrong extra in a single failure. The labels
        // extra must equal the map's key set, and the formatter must be the one inside the state's
        // value.
        assertEquals(Arrays.asList(events, values.keySet(), provider, locale, ((DefaultStateFactory) state.getValue()).formatter),
                Arrays.asList(extras.get(ChartKeys.items), extras.get(ChartKeys.labels), extras.get(ChartKeys.provider),
                        extras.get(ChartKeys.locale), extras.get(ChartKeys.formatter)));
        assertEquals(1, content.items.size());
        return content;
    }

    @Test
    public void bothKindsBuildTheSeriesAndStoreTheExtras() {
        Map<String, List<Integer>> values = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, so the default label comes first and its values
        // 5, 0, 3 sit at x 0, 1 and 2.
        values.put("PRODUCTIVITY_DEFAULT_LABEL", List.of(5, 0, 3));
        values.put("w", List.of(1));
        // Kind 0 turns only the default label's list into index and value pairs, leaving the w
        // series out. Kind 1 keeps both labels in map order.
        SectionItem column = (SectionItem) build(values, 0).items.get(0);
        assertEquals(List.of(List.of(new NumberPair(0, 5), new NumberPair(1, 0), new NumberPair(2, 3))), column.series);
        DispatchItem line = (DispatchItem) build(values, 1).items.get(0);
        assertEquals(List.of(List.of(new ChartPoint(0, 5), new ChartPoint(1, 0), new ChartPoint(2, 3)), List.of(new ChartPoint(0, 1))), line.series);

        // Without the default label key, kind 0 throws NullPointerException and leaves the content
        // with no item.
        ChartContent content = new ChartContent();
        assertThrows(NullPointerException.class,
                () -> new ScheduleConfigurer(Map.of("w", List.of(1)), events, provider, locale, state, 0).invoke(content));
        assertTrue(content.items.isEmpty());
    }

    private static MutableLineMarkerTarget target(double... ys) {
        MutableLineMarkerTarget target = new MutableLineMarkerTarget(2, 0f);
        // Every point sits at x 2, and only its y changes, in the order given.
        for (double y : ys) target.points.add(new Measurement(new ChartPoint(2, y)));
        return target;
    }

    @Test
    public void markerShowsTheLastValueOfTheFirstLineTarget() {
        SummaryFormatter formatter = new SummaryFormatter();
        // The text is the last y of the first target, shown as an integer: 0, 4, 2 gives 2, and a
        // last value of 0 gives an empty string.
        assertEquals("2", formatter.format(null, List.of(target(0, 4, 2))).toString());
        assertEquals("", formatter.format(null, List.of(target(0, 0, 0))).toString());
        // Items that are not line targets are skipped. An empty first target gives an empty text
        // instead of moving on to the target holding 7, and 3.9 shows as 3.
        assertEquals("", formatter.format(null, List.<Item>of(() -> 0f, target(), target(7))).toString());
        assertEquals("3", formatter.format(null, List.<Item>of(() -> 0f, target(3.9), target(7))).toString());
        formatter.formatAsDuration = true;
        // With formatAsDuration set, 90 is written as 1h 30m, so the value is read as minutes.
        assertEquals("1h 30m", formatter.format(null, List.of(target(0, 90))).toString());
    }
}
