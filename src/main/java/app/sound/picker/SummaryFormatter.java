/*
 * Produces a chart marker label from its marker items. It reads only the first line-marker target
 * and skips other item types. The value shown is that target's last point, formatted either as a
 * duration in minutes or as a truncated integer, chosen by formatAsDuration.
 */
package app.sound.picker;

import chart.marker.Item;
import chart.marker.Measurement;
import chart.marker.MutableLineMarkerTarget;
import chart.marker.ValueFormatter;

import kotlin.collections.CollectionsKt;

import drawing.RenderScope;

import text.DurationFormat;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import java.util.Iterator;
import java.util.List;

public final class SummaryFormatter implements ValueFormatter {

    /**
     * When true, the value is treated as minutes and formatted as a duration; otherwise it is cast
     * to int, so 3.7 becomes "3".
     */
    public boolean formatAsDuration;

    /**
     * Formats the last point of the first line target, or returns an empty string
     * when that target has only zero points.
     */
    @Override
    public CharSequence format(RenderScope renderScope, List list) {
        Iterator it = list.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Only guards the running index against int overflow; the index is not otherwise used.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Item item = (Item) next;
            if (!(item instanceof MutableLineMarkerTarget)) {
                index = nextIndex;
                continue;
            }
            MutableLineMarkerTarget mutableLineMarkerTarget = (MutableLineMarkerTarget) item;
            List points = mutableLineMarkerTarget.points;
            // Any point with a nonzero y triggers output, but the output is the last point's y
            // rather than that point's, so y values 5 then 0 give "0".
            if (points == null || !points.isEmpty()) {
                Iterator it2 = points.iterator();
                while (it2.hasNext()) {
                    if (((Measurement) it2.next()).entry.y == 0.0) {
                        continue;
                    }
                    double d = ((Measurement) CollectionsKt.last(mutableLineMarkerTarget.points)).entry.y;
                    if (this.formatAsDuration) {
                        return DurationFormat.format(DurationKt.toDuration(d, DurationUnit.MINUTES));
                    }
                    return String.valueOf((int) d);
                }
            }
            // Reached when the first line target is empty or all zero, and the loop then ends
            // without looking at later targets.
            break;
        }
        return "";
    }
}
