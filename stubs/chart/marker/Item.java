// Stand-in for the chart library's marker target.
package chart.marker;

public interface Item {
    float getCanvasX();
}
