// Stand-in for the com.core text-effect module, which no registry serves: only what the app uses.
package com.core.data;

/**
 * One pass of the text: drawn with paintParam, moved by offsetX/offsetY pixels.
 */
public class LayerData {
    public PaintParam paintParam;
    public float offsetX;
    public float offsetY;

    public static class PaintParam {
        /** RRGGBB or AARRGGBB, without '#'; null draws black. */
        public String color;
        /** Above 0 the outline is drawn, this wide, instead of the filled glyphs. */
        public float strokeWidth;
        public float shadowRadius;
        public float shadowDx;
        public float shadowDy;
        public String shadowColor;
        public ShaderParam shaderParam;
    }
}
