/*
 * Opens the platform date picker at the date view's current date and writes the picked date
 * straight back to that view.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.seldano.cardmade.date.DateImp;

import java.util.Calendar;

/** Sets another date on a date view placed in an editor (reached by a double tap on it). */
public class DateAddDialog {
    private final Activity activity;
    private final DateImp dateImp;

    public DateAddDialog(Activity activity, DateImp dateImp) {
        this.activity = activity;
        this.dateImp = dateImp;
    }

    public void showDialog() {
        Calendar date = dateImp.getDate();
        // The picker's month counts from 0, like Calendar's, so it passes to setDate unchanged:
        // March arrives as 2.
        new DatePickerDialog(activity, (picker, year, month, day) -> dateImp.setDate(year, month, day),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }
}
