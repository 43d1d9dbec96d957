/*
 * Binds the tl_1 segment tab layout and the ViewPager into TuWenActivity's tabLayout and viewpager
 * fields, by default looking them up under the window's decor view. Neither view gets a listener,
 * so unbind only nulls the two fields, and it throws if called again.
 */
package com.seldano.cardmade.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.seldano.cardmade.R;

public class TuWenActivity_ViewBinding implements Unbinder {
  private TuWenActivity target;

  public TuWenActivity_ViewBinding(TuWenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuWenActivity_ViewBinding(TuWenActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TuWenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
