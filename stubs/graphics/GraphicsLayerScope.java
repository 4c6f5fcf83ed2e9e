// Stand-in for the UI toolkit's GraphicsLayerScope: the receiver of a graphicsLayer block.
package graphics;

public interface GraphicsLayerScope {
    void setAlpha(float alpha);
}
