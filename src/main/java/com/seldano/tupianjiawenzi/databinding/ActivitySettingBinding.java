/*
 * Holds typed references to the views of the activity_setting layout, plus a bindable
 * SettingActivity variable named person. The static inflate overloads build the view tree from
 * that layout, while bind wraps a tree that already exists. The overloads without a component
 * argument supply DataBindingUtil's default component. The constructor stores each view once in a
 * final field, and the activity is read with getPerson and set through the abstract setPerson.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.SettingActivity;

/**
 * Abstract, so inflate and bind hand back a subclass that implements setPerson.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView login;

  @NonNull
  public final Button loginOut;

  @NonNull
  public final ImageButton modifyPhone;

  @NonNull
  public final RelativeLayout myAdvice;

  @NonNull
  public final RelativeLayout myBc;

  @NonNull
  public final RelativeLayout myComment;

  @NonNull
  public final RelativeLayout myGuide;

  @NonNull
  public final RelativeLayout myPri;

  @NonNull
  public final RelativeLayout myPush;

  @NonNull
  public final RelativeLayout myUser;

  @NonNull
  public final ImageView pushToggle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  @NonNull
  public final RelativeLayout vip;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Holds the activity for the person variable; it stays null until a subclass assigns it, and
   * getPerson returns it unchanged.
   */
  @Bindable
  protected SettingActivity mPerson;

  /**
   * Parameters follow the field order, and a subclass passes the views it found in the inflated
   * tree. _localFieldCount tells the base class how many observable fields to watch.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, ImageView imageEight, ImageView imageFive, ImageView imageFour,
      ImageView imageSeven, ImageView imageSix, ImageView imageThree, ImageView imageTwo,
      TextView line, TextView login, Button loginOut, ImageButton modifyPhone,
      RelativeLayout myAdvice, RelativeLayout myBc, RelativeLayout myComment,
      RelativeLayout myGuide, RelativeLayout myPri, RelativeLayout myPush, RelativeLayout myUser,
      ImageView pushToggle, TextView title, TextView username, RelativeLayout vip,
      ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.line = line;
    this.login = login;
    this.loginOut = loginOut;
    this.modifyPhone = modifyPhone;
    this.myAdvice = myAdvice;
    this.myBc = myBc;
    this.myComment = myComment;
    this.myGuide = myGuide;
    this.myPri = myPri;
    this.myPush = myPush;
    this.myUser = myUser;
    this.pushToggle = pushToggle;
    this.title = title;
    this.username = username;
    this.vip = vip;
    this.vipIcon = vipIcon;
  }

  /**
   * The subclass decides how a new activity is stored and when bindings refresh; null is accepted.
   */
  public abstract void setPerson(@Nullable SettingActivity person);

  @Nullable
  public SettingActivity getPerson() {
    return mPerson;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with activity_setting, so the returned binding
    // always fits that layout; attachToRoot true adds the tree to root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached, as needed for setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false skips applying any parent layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout without inflating; the cast narrows the general type
    // returned by the base bind.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
