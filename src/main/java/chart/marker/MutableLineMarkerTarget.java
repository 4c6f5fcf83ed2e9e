/*
 * Holds a marker target at one x value: its data x, its canvas x position, and a mutable list of
 * points that starts empty. Equality and hashing use all three fields.
 */
package chart.marker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MutableLineMarkerTarget implements Item {
   public final double x;
   public final float canvasX;
   public final List points;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MutableLineMarkerTarget)) {
         return false;
      } else {
         MutableLineMarkerTarget target = (MutableLineMarkerTarget)other;
         // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
         // -0.0.
         if (Double.compare(this.x, target.x) != 0) {
            return false;
         } else if (Float.compare(this.canvasX, target.canvasX) != 0) {
            return false;
         } else {
            return Intrinsics.areEqual(this.points, target.points);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Includes the points list, so adding points changes the hash of a target already stored in
      // a hash-based collection.
      return (Double.hashCode(this.x) * 31 + Float.hashCode(this.canvasX)) * 31 + this.points.hashCode();
   }

   @Override
   public final String toString() {
      return "MutableLineCartesianLayerMarkerTarget(x=" + this.x + ", canvasX=" + this.canvasX + ", points=" + this.points + ')';
   }

   public MutableLineMarkerTarget(double x, float canvasX) {
      this.x = x;
      this.canvasX = canvasX;
      this.points = new ArrayList();
   }

   @Override
   public final float getCanvasX() {
      return this.canvasX;
   }
}
