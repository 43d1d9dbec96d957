/*
 * Shared lookup tables and a result code. Callers pass and read entries by index, so reordering an
 * array changes what every index means.
 */
package com.seldano.tupianjiawenzi.utils;

import com.seldano.tupianjiawenzi.R;

/**
 * bgColors holds colour resource ids that need a Context to become colours, while
 * BACKGROUND_COLORS holds ARGB values ready to draw.
 */
public class Constants {
    /** Result code of ColorTextActivity: extra "image_url" holds the effect-text picture. */
    public static final int COLOR_TEXT_RESULT = 2009;

    /** Colour resources for text colours and plain backgrounds, picked by index; 18 is white. */
    public static final Integer[] bgColors = {
            R.color.bg_color_0, R.color.bg_color_1, R.color.bg_color_2, R.color.bg_color_3, R.color.bg_color_4, R.color.bg_color_5,
            R.color.bg_color_6, R.color.bg_color_7, R.color.bg_color_8, R.color.bg_color_9, R.color.bg_color_10, R.color.bg_color_11,
            R.color.bg_color_12, R.color.bg_color_13, R.color.bg_color_14, R.color.bg_color_15, R.color.bg_color_16, R.color.bg_color_17,
            R.color.bg_color_18, R.color.bg_color_19, R.color.bg_color_20, R.color.bg_color_21, R.color.bg_color_22, R.color.bg_color_23
    };

    /** Background colours (ARGB) of the word-cloud poster. */
    public static final int[] BACKGROUND_COLORS = {
            0xFF000000, 0xFF1A1A2E, 0xFF16213E, 0xFF0F3460, 0xFF2D132C,
            0xFF222831, 0xFF3E065F, 0xFF1B262C, 0xFF0B132B, 0xFF4A1942,
            0xFFFFFFFF, 0xFFF5F5F5, 0xFFFFF8E1, 0xFFE3F2FD, 0xFFFCE4EC
    };

    /** Text sizes (sp) offered when adding text. */
    public static final int[] textsizes = {12, 14, 16, 18, 20, 24, 28, 32, 36, 42, 48, 56};
}
