/*
 * Typed access to the RecyclerView root of fragment_font_size. The static inflate and bind
 * overloads all reach ViewDataBinding's inflateInternal or bind with this layout id, which builds
 * the concrete binding. The overloads without a component use DataBindingUtil's default one.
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
 * Binding for fragment_font_size: a RecyclerView root, the size list of the effect-text screen. It declares no variables.
 */
public abstract class FragmentFontSizeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called by the concrete binding with the RecyclerView taken from slot 0.
   */
  protected FragmentFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the RecyclerView is added to root; with false, root only supplies its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; the component argument is passed straight to inflateInternal.
    return ViewDataBinding.<FragmentFontSizeBinding>inflateInternal(inflater, R.layout.fragment_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is returned detached for the caller to place.
    return ViewDataBinding.<FragmentFontSizeBinding>inflateInternal(inflater, R.layout.fragment_font_size, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_font_size.
   */
  public static FragmentFontSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFontSizeBinding)bind(component, view, R.layout.fragment_font_size);
  }
}
