/*
 * Feeds a grid in which each cell is a plain View painted as a square of one colour from colorsBG,
 * with a grey frame. getItem returns the colour resource id, not the resolved colour, so a caller
 * that needs the colour value must resolve the id itself.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.seldano.cardmade.R;

/** The colour grid of the DialogPlus colour dialogs: one framed square a colour of colorsBG (colour resource ids), in that order. */
public class ColorGridAdapter extends BaseAdapter {
    /**
     * Public, static and not final, so every adapter reads this one array, and replacing it
     * changes the count and the cells of all of them.
     */
    public static int[] colorsBG = {R.color.white, R.color.black, R.color.red, R.color.blue, R.color.colorPrimary,
            R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_7, R.color.color_8,
            R.color.color_9, R.color.color_10, R.color.color_11, R.color.color_12, R.color.color_13};

    private final Context context;

    public ColorGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return colorsBG.length;
    }

    @Override
    public Object getItem(int position) {
        return colorsBG[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : new View(context);
        // This is 48 dp in pixels: at density 2.0 a cell is 96 px high, and its width fills the
        // column.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        GradientDrawable square = new GradientDrawable();
        square.setColor(context.getResources().getColor(colorsBG[position]));
        // The stroke width of 1 is in pixels, not dp.
        square.setStroke(1, Color.LTGRAY);
        view.setBackground(square);
        return view;
    }
}
