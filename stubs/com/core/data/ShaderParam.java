// Stand-in for the com.core text-effect module, which no registry serves: only what the app uses.
package com.core.data;

/**
 * Fills a layer's glyphs: bitmapParam if set, otherwise a top-to-bottom gradient of colors.
 */
public class ShaderParam {
    public ShaderBitmapParam bitmapParam;
    public String[] colors;
}
