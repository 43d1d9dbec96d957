// Stand-in for the com.core text-effect module, which no registry serves: only what the app uses.
package com.core.data;

import java.util.ArrayList;

/**
 * What STextView draws: its layers, index 0 at the bottom. Special styles arrive as its JSON
 * (Gson), e.g. {"layers":[{"paintParam":{"color":"ff0000","strokeWidth":6}},{"paintParam":{"color":"ffffff"}}]}.
 */
public class DrawData {
    public ArrayList<LayerData> layers;
}
