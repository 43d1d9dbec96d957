/*
 * Reuses LabelActivity for picture labels, overriding only the label list, taken from GridAdapter,
 * and the bar title.
 */
package com.seldano.cardmade.activity;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.GridAdapter;

/** The picture labels (GridAdapter.labels), offered and returned as LabelActivity does. */
public class ImageLabelActivity extends LabelActivity {

    @Override
    protected int[] getLabels() {
        return GridAdapter.labels;
    }

    @Override
    protected int getBarTitle() {
        return R.string.image_label_title;
    }
}
