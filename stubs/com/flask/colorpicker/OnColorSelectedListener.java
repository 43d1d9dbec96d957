// Stand-in for the colour picker library (com.flask.colorpicker), which cannot be had here: told each
// colour the person picks on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
