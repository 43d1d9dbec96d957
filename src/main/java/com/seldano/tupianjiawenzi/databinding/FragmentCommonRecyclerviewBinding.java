/*
 * Typed access to the RecyclerView that forms fragment_common_recyclerview. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id, which
 * creates the concrete binding. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;

/**
 * Binding for fragment_common_recyclerview: a RecyclerView root, the tab lists (special styles, textures, fonts). It declares no variables.
 */
public abstract class FragmentCommonRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the concrete binding calls this, passing the root RecyclerView found in slot 0.
   */
  protected FragmentCommonRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated RecyclerView is added to root; with false, root only
    // supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_common_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so the caller must add the view itself.
    return ViewDataBinding.<FragmentCommonRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_common_recyclerview, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_common_recyclerview instead of inflating a new
   * one.
   */
  public static FragmentCommonRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommonRecyclerviewBinding)bind(component, view, R.layout.fragment_common_recyclerview);
  }
}
