// Stand-in for the com.core text-effect module, which no registry serves: only what the app uses.
package com.core.data;

import android.graphics.Bitmap;

/**
 * A bitmap fill (not part of the JSON); the tile modes are Shader.TileMode names.
 */
public class ShaderBitmapParam {
    public transient Bitmap bitmap;
    public String tileModeX;
    public String tileModeY;
}
