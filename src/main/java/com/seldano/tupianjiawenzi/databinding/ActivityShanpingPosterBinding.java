/*
 * Declares the typed view fields for the activity_shanping_poster layout and the static entry
 * points that produce a binding for it. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which either inflate the layout through
 * inflateInternal or wrap an already inflated view through bind. The subclass
 * ActivityShanpingPosterBindingImpl locates the views and passes them to the constructor.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;

public abstract class ActivityShanpingPosterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allads;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView shanpingImage;

  /**
   * Keeps the three views the subclass found; _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected ActivityShanpingPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allads, ImageView bottom, ImageView shanpingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allads = allads;
    this.bottom = bottom;
    this.shanpingImage = shanpingImage;
  }

  @NonNull
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_shanping_poster and returns the binding created for that layout.
    return ViewDataBinding.<ActivityShanpingPosterBinding>inflateInternal(inflater, R.layout.activity_shanping_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy.
    return ViewDataBinding.<ActivityShanpingPosterBinding>inflateInternal(inflater, R.layout.activity_shanping_poster, null, false, component);
  }

  public static ActivityShanpingPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShanpingPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for the view belongs to activity_shanping_poster, so
    // the view should be the root of that layout.
    return (ActivityShanpingPosterBinding)bind(component, view, R.layout.activity_shanping_poster);
  }
}
