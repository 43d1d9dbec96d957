/*
 * Holds the views of the activity_advice layout together with a bindable SuggestionActivity
 * reference, and offers inflate and bind factories keyed to R.layout.activity_advice. View
 * references arrive once through the protected constructor and never change. mAdvice is the only
 * mutable state: getAdvice reads it directly, while writes go through the abstract setAdvice,
 * which a concrete subclass must implement.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.SuggestionActivity;

public abstract class ActivityAdviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberEt;

  @NonNull
  public final TextInputLayout relativeLayoutUsername;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @Bindable
  protected SuggestionActivity mAdvice;

  protected ActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, Button confirm, EditText editTextUsername, RelativeLayout first,
      EditText phoneNumber, TextInputLayout phoneNumberEt, TextInputLayout relativeLayoutUsername,
      RelativeLayout second, TextView title, RelativeLayout titleBar) {
    // Each view is stored once after the base constructor; parameters follow alphabetical field
    // order, so phoneNumberEt comes right after phoneNumber.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.editTextUsername = editTextUsername;
    this.first = first;
    this.phoneNumber = phoneNumber;
    this.phoneNumberEt = phoneNumberEt;
    this.relativeLayoutUsername = relativeLayoutUsername;
    this.second = second;
    this.title = title;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and whether a rebind
   * follows.
   */
  public abstract void setAdvice(@Nullable SuggestionActivity advice);

  @Nullable
  public SuggestionActivity getAdvice() {
    return mAdvice;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_advice under root with the given component, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, null, false, component);
  }

  public static ActivityAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_advice and casts the result to this type.
    return (ActivityAdviceBinding)bind(component, view, R.layout.activity_advice);
  }
}
