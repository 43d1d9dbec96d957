/*
 * Feeds a grid of ImageViews, one for each drawable id in pictures, each scaled to fit a 56 dp
 * high cell. The one-argument constructor uses the static labels array, while LabelActivity passes
 * its own. getItem returns the drawable id, which is what a caller needs to build a uri or load
 * the picture.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seldano.cardmade.R;

/** The label grid of the editors' DialogPlus label dialog: one picture a drawable of labels (drawable ids), in that order. */
public class GridAdapter extends BaseAdapter {
    public static int[] labels = {R.drawable.label_1, R.drawable.label_2, R.drawable.label_3, R.drawable.label_4, R.drawable.label_5};

    private final Context context;
    private final int[] pictures;

    public GridAdapter(Context context) {
        this(context, labels);
    }

    /** A grid of other pictures (drawable ids), as the label screens show. */
    public GridAdapter(Context context, int[] pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.length;
    }

    @Override
    public Object getItem(int position) {
        return pictures[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast and reused, which holds because this adapter only ever creates
        // ImageViews.
        ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
        // At density 3.0 this gives 168 px.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(pictures[position]);
        return view;
    }
}
