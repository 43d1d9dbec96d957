/*
 * Declares the typed view fields for the activity_text_image layout: a VisualArtTextView, a text
 * input, a size SeekBar, a RadioGroup and eight RadioButtons, each exposed as a public final
 * field. The constructor only stores these views, which a concrete subclass locates before calling
 * it. The inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate R.layout.activity_text_image through inflateInternal. bind
 * wraps a view that is already inflated and casts the result to this type.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.view.VisualArtTextView;

/**
 * Abstract, so inflation must yield a subclass that locates the views and passes them to the
 * constructor.
 */
public abstract class ActivityTextImageBinding extends ViewDataBinding {
  @NonNull
  public final VisualArtTextView artTextView;

  @NonNull
  public final RadioButton chipAcid;

  @NonNull
  public final RadioButton chipCyber;

  @NonNull
  public final RadioButton chipInk;

  @NonNull
  public final RadioButton chipLine;

  @NonNull
  public final RadioButton chipNeon;

  @NonNull
  public final RadioButton chipRetro;

  @NonNull
  public final RadioButton chipSticker;

  @NonNull
  public final RadioButton chipSwiss;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final RadioGroup themeGroup;

  /**
   * The subclass passes the views in this parameter order; _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected ActivityTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VisualArtTextView artTextView, RadioButton chipAcid, RadioButton chipCyber,
      RadioButton chipInk, RadioButton chipLine, RadioButton chipNeon, RadioButton chipRetro,
      RadioButton chipSticker, RadioButton chipSwiss, EditText inputEditText, SeekBar sizeSeekBar,
      RadioGroup themeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artTextView = artTextView;
    this.chipAcid = chipAcid;
    this.chipCyber = chipCyber;
    this.chipInk = chipInk;
    this.chipLine = chipLine;
    this.chipNeon = chipNeon;
    this.chipRetro = chipRetro;
    this.chipSticker = chipSticker;
    this.chipSwiss = chipSwiss;
    this.inputEditText = inputEditText;
    this.sizeSeekBar = sizeSeekBar;
    this.themeGroup = themeGroup;
  }

  @NonNull
  public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_text_image and returns the binding created for it.
    return ViewDataBinding.<ActivityTextImageBinding>inflateInternal(inflater, R.layout.activity_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout is not added to any
    // container, so the caller must place binding.getRoot() itself.
    return ViewDataBinding.<ActivityTextImageBinding>inflateInternal(inflater, R.layout.activity_text_image, null, false, component);
  }

  public static ActivityTextImageBinding bind(@NonNull View view) {
    // Wraps an existing view, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the view belongs to activity_text_image, so the
    // view should be the root of that layout.
    return (ActivityTextImageBinding)bind(component, view, R.layout.activity_text_image);
  }
}
