/*
 * Builds a tab strip over a ViewPager. FragmentPagerItemAdapter creates three child fragments from
 * their classes, each titled by a string resource, and the SmartTabLayout is linked to the pager
 * so its tabs follow the pages.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.ui.fragment.CustomFragment;
import com.braterex.textimagemaster.ui.fragment.ImageSelectFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.seldano.tupianjiawenzi.R;

/**
 * The "text to image" screen: three ways to start a canvas in the editor, as tabs. Ratio
 * (from_diy + prop), custom size (from_diy_custome + width/height) and own photo
 * (from_diy_image + image_url).
 */
public class CreativeFragment extends BaseFragment {

    @Override
    public int getResId() {
        return R.layout.fragment_creative;
    }

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        // Tab order follows the add calls below, so the ratio tab, added first, is the page shown
        // when the screen opens.
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        // The tabs live inside this fragment, so they belong to its child fragment manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getActivity())
                .add(R.string.creative_proportion, ProportionFragment.class)
                .add(R.string.creative_custom, CustomFragment.class)
                .add(R.string.creative_image, ImageSelectFragment.class)
                .create());
        // The adapter is set before setViewPager because the tab layout reads the pager's adapter
        // to build one tab per page.
        viewPager.setAdapter(adapter);
        ((SmartTabLayout) rootView.findViewById(R.id.viewpagertab)).setViewPager(viewPager);
    }
}
