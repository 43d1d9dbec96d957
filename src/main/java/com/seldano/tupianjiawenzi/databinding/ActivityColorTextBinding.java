/*
 * Declares the typed binding for the activity_color_text layout. It exposes nine views as public
 * final fields, plus a bindable ColorTextActivity named click whose setter the concrete subclass
 * supplies. Callers get an instance from inflate, which builds the layout, or from bind, which
 * wraps an existing view. Every overload goes to the library with R.layout.activity_color_text,
 * and those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.core.view.STextView;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityColorTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout firstItem;

  @NonNull
  public final ImageButton keyBoard;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final STextView specialTextView;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final RelativeLayout tabAll;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The activity whose handlers the layout's click bindings call; it stays null until setClick
   * runs.
   */
  @Bindable
  protected ColorTextActivity mClick;

  /**
   * Parameters are positional and several share a type. Swapping two ImageButtons or
   * RelativeLayouts in a call would still compile but bind the wrong views.
   */
  protected ActivityColorTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, RelativeLayout container, RelativeLayout firstItem, ImageButton keyBoard,
      ImageButton save, STextView specialTextView, SmartTabLayout tab, RelativeLayout tabAll,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.firstItem = firstItem;
    this.keyBoard = keyBoard;
    this.save = save;
    this.specialTextView = specialTextView;
    this.tab = tab;
    this.tabAll = tabAll;
    this.viewpager = viewpager;
  }

  /**
   * ActivityColorTextBindingImpl stores the activity, flags it dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable ColorTextActivity click);

  @Nullable
  public ColorTextActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, or root only supplies its
    // layout parameters.
    return ViewDataBinding.<ActivityColorTextBinding>inflateInternal(inflater, R.layout.activity_color_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColorTextBinding>inflateInternal(inflater, R.layout.activity_color_text, null, false, component);
  }

  @NonNull
  public static ActivityColorTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColorTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_color_text.
    return (ActivityColorTextBinding)bind(component, view, R.layout.activity_color_text);
  }
}
