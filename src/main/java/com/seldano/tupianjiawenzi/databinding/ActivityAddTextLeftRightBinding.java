/*
 * Holds typed references to the views of the activity_add_text_left_right layout and offers static
 * factories that create the binding, either by inflating that layout or by attaching to a view
 * that is already inflated. Each short overload forwards to its deprecated counterpart with
 * DataBindingUtil's default component, and those call into ViewDataBinding with this layout's
 * resource id. A concrete subclass finds the views and passes them to the protected constructor,
 * which stores each in a public final field, so callers read views directly, for example
 * etTopText, without findViewById lookups.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.seldano.tupianjiawenzi.R;

public abstract class ActivityAddTextLeftRightBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bottomPanel;

  @NonNull
  public final Button btnAlignCenter;

  @NonNull
  public final Button btnAlignLeft;

  @NonNull
  public final Button btnAlignRight;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout canvasContainer;

  @NonNull
  public final LinearLayout colorList;

  @NonNull
  public final EditText etBottomText;

  @NonNull
  public final EditText etTopText;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final AppCompatButton selectImage;

  @NonNull
  public final ConstraintLayout selectImageAll;

  @NonNull
  public final MaterialButtonToggleGroup toggleAlignment;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvTopText;

  /**
   * Each view argument is assigned once to its same-named field after the base constructor runs;
   * callers must pass the views in this parameter order, which is alphabetical by field name
   * rather than by position in the layout.
   */
  protected ActivityAddTextLeftRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView bottomPanel, Button btnAlignCenter, Button btnAlignLeft,
      Button btnAlignRight, ImageButton btnBack, LinearLayout canvasContainer,
      LinearLayout colorList, EditText etBottomText, EditText etTopText, ImageView ivMainImage,
      ImageButton rightBtn, SeekBar sbFontSize, AppCompatButton selectImage,
      ConstraintLayout selectImageAll, MaterialButtonToggleGroup toggleAlignment,
      RelativeLayout topBar, TextView tvBottomText, TextView tvTopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.btnBack = btnBack;
    this.canvasContainer = canvasContainer;
    this.colorList = colorList;
    this.etBottomText = etBottomText;
    this.etTopText = etTopText;
    this.ivMainImage = ivMainImage;
    this.rightBtn = rightBtn;
    this.sbFontSize = sbFontSize;
    this.selectImage = selectImage;
    this.selectImageAll = selectImageAll;
    this.toggleAlignment = toggleAlignment;
    this.topBar = topBar;
    this.tvBottomText = tvBottomText;
    this.tvTopText = tvTopText;
  }

  @NonNull
  public static ActivityAddTextLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; root and attachToRoot keep
    // their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTextLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_text_left_right under root; with attachToRoot false, root
    // only supplies layout parameters and the new view is left unattached.
    return ViewDataBinding.<ActivityAddTextLeftRightBinding>inflateInternal(inflater, R.layout.activity_add_text_left_right, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTextLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTextLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated layout gets no parent layout parameters and is
    // attached nowhere, so the caller must add getRoot() itself, for example through
    // setContentView.
    return ViewDataBinding.<ActivityAddTextLeftRightBinding>inflateInternal(inflater, R.layout.activity_add_text_left_right, null, false, component);
  }

  public static ActivityAddTextLeftRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTextLeftRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the existing view and this layout's id to ViewDataBinding.bind and casts the result,
    // so the view must come from this layout for the cast to hold.
    return (ActivityAddTextLeftRightBinding)bind(component, view, R.layout.activity_add_text_left_right);
  }
}
