/*
 * Fills a six-column grid with Constants.bgColors through CommonAdapter and turns a tap at a
 * position into the colour resource at the same index. The list shown and the array indexed must
 * therefore stay the same array.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.ImageAddTextActivity;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.adapter.CommonAdapter;
import com.seldano.tupianjiawenzi.utils.Constants;

import java.util.Arrays;

/**
 * Colour panel of the editors. A tap hands the Constants.bgColors resource id to the host's
 * setTextColor(int), which applies it to the text (colorType 2006) or its background (2007).
 */
public class ColorFragment extends BaseFragment {

    @Override
    public int getResId() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        // Arrays.asList wraps the array without copying it, so adapter positions and bgColors
        // indexes match one to one.
        CommonAdapter<Integer> adapter = new CommonAdapter<>(getActivity(), Arrays.asList(Constants.bgColors));
        adapter.setItemClickListener(position -> {
            // Any host that is not MakerDetaliActivity is cast to ImageAddTextActivity, so showing
            // this panel in a third activity needs its own branch here or the cast throws
            // ClassCastException.
            if (getActivity() instanceof MakerDetaliActivity) {
                ((MakerDetaliActivity) getActivity()).setTextColor(Constants.bgColors[position]);
            } else {
                ((ImageAddTextActivity) getActivity()).setTextColor(Constants.bgColors[position]);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
