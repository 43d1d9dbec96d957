// Stand-in for the colour picker library (com.flask.colorpicker): the dialog's confirm button, told the
// colour picked last.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
