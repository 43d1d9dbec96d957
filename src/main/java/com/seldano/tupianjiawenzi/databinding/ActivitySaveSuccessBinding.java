/*
 * Gives typed access to the eight views of the activity_save_success layout. Unlike the other
 * bindings here, it declares no bindable variable, so it carries views only. Instances come from
 * the inflate overloads or from bind, and the overloads without a component argument pass
 * DataBindingUtil's default component along.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;

public abstract class ActivitySaveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnBackHome;

  @NonNull
  public final LinearLayout btnOpenGallery;

  @NonNull
  public final LinearLayout btnSaveHistory;

  @NonNull
  public final LinearLayout btnShareImage;

  @NonNull
  public final ImageView ivSavedImage;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvTime;

  /**
   * Views arrive in the same order as the fields, and a subclass must match it one by one.
   * ActivitySaveSuccessBindingImpl passes the root view of the layout as main.
   */
  protected ActivitySaveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LinearLayout btnBackHome, LinearLayout btnOpenGallery,
      LinearLayout btnSaveHistory, LinearLayout btnShareImage, ImageView ivSavedImage,
      LinearLayout main, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBackHome = btnBackHome;
    this.btnOpenGallery = btnOpenGallery;
    this.btnSaveHistory = btnSaveHistory;
    this.btnShareImage = btnShareImage;
    this.ivSavedImage = ivSavedImage;
    this.main = main;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_save_success and builds the binding for it; attachToRoot true adds the new
    // tree to root, while false uses root only for layout parameters.
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, suited to setContentView.
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success, null, false, component);
  }

  public static ActivitySaveSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding around an existing view of this layout; the cast narrows the general type
    // returned by the base bind.
    return (ActivitySaveSuccessBinding)bind(component, view, R.layout.activity_save_success);
  }
}
