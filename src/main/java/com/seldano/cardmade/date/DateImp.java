/*
 * Keeps a Calendar and formats it again through one fixed pattern each time it changes.
 * Locale.CHINA decides the language of names such as the weekday in the third pattern.
 */
package com.seldano.cardmade.date;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The photo editors' date view (PhotoEditor.addDate): a date, today's at first, written in the
 * style its type names (an index into STYLES; any other value takes the first). A double tap on it
 * reaches the editor, whose DateAddDialog sets another date.
 */
public class DateImp extends TextView {
    /**
     * Index 2 puts the full weekday name on a second line.
     */
    static final String[] STYLES = {"yyyy-MM-dd", "yyyy年M月d日", "M月d日\nEEEE"};

    private final String style;
    private final Calendar date = Calendar.getInstance();

    public DateImp(Context context, int type) {
        super(context);
        style = STYLES[type >= 0 && type < STYLES.length ? type : 0];
        show();
    }

    public Calendar getDate() {
        // Returns a copy, so a caller cannot change this view's date except through setDate, which
        // also redraws it.
        return (Calendar) date.clone();
    }

    /** month counts from 0, as in Calendar. */
    public void setDate(int year, int month, int day) {
        // Only the date part is set; the hour, minute and second keep the values from creation.
        date.set(year, month, day);
        show();
    }

    private void show() {
        setText(new SimpleDateFormat(style, Locale.CHINA).format(date.getTime()));
    }
}
