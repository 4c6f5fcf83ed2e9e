// Stand-in for the chart library's drawing context.
package drawing;

public interface RenderScope {
}
