/*
 * Builds a five-column grid once, during BaseFragment's one-time setup, and leaves every swatch,
 * tap and result to BackgroundAdapter. That adapter is built here from the activity alone, with no
 * data list, unlike the image tab's list-backed one.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.adapter.BackgroundAdapter;

/**
 * Colour tab of BackgroundActivity: the Constants.bgColors swatches. A tap returns
 * RESULT_TYPE_COLOR with the index in "color_bg" (BackgroundAdapter).
 */
public class ColorBackgroundFragment extends BaseFragment {

    @Override
    public int getResId() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setAdapter(new BackgroundAdapter(getActivity()));
    }
}
