/*
 * Declares the typed binding for the activity_background layout. It holds one public final field
 * for each view the layout exposes, plus a bindable BackgroundActivity whose setter the concrete
 * subclass supplies. Every static inflate and bind method ends in the library's inflateInternal or
 * bind with R.layout.activity_background. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.BackgroundActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final TextView album;

  @NonNull
  public final TextView devide;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageButton posterBack;

  @NonNull
  public final SmartTabLayout viewpagertab;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds the activity the layout binds to. setBg in the subclass writes it and getBg reads it
   * back; it stays null until set.
   */
  @Bindable
  protected BackgroundActivity mBg;

  /**
   * The subclass reads these views from its mapped slots and casts them; this constructor only
   * stores them.
   */
  protected ActivityBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView album, TextView devide, RelativeLayout first, ImageButton posterBack,
      ViewPager viewpager, SmartTabLayout viewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.devide = devide;
    this.first = first;
    this.posterBack = posterBack;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
  }

  /**
   * ActivityBackgroundBindingImpl stores the activity, marks it dirty and requests the rebind that
   * attaches the album click listener.
   */
  public abstract void setBg(@Nullable BackgroundActivity bg);

  @Nullable
  public BackgroundActivity getBg() {
    return mBg;
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent view, the layout is inflated detached from any root.
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, null, false, component);
  }

  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes the view came from
    // activity_background.
    return (ActivityBackgroundBinding)bind(component, view, R.layout.activity_background);
  }
}
