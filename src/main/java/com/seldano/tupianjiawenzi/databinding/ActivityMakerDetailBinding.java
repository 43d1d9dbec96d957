/*
 * Holds typed references to the views of the activity_maker_detail layout, plus a bindable
 * MakerDetaliActivity variable. Callers get an instance from one of the static inflate overloads,
 * which inflate the layout, or from bind, which wraps a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the overload that takes one. The constructor stores each view once in a final field, so the
 * references stay fixed for the life of the binding. The activity is read through getMaker and set
 * through the abstract setMaker.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;

/**
 * Being abstract, it is never instantiated directly; the objects handed back by inflate and bind
 * belong to a subclass that supplies setMaker.
 */
public abstract class ActivityMakerDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addBg;

  @NonNull
  public final LinearLayout addIcon;

  @NonNull
  public final LinearLayout addImage;

  @NonNull
  public final LinearLayout addText;

  @NonNull
  public final LinearLayout addYuanshu;

  @NonNull
  public final ImageButton allAddOperator;

  @NonNull
  public final LinearLayout allOperation;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView centerLineOne;

  @NonNull
  public final TextView centerLineTwo;

  @NonNull
  public final ImageButton closeDialog;

  @NonNull
  public final RelativeLayout dialogAll;

  @NonNull
  public final RelativeLayout dialogFirst;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final TextView imageCopy;

  @NonNull
  public final TextView imageDelete;

  @NonNull
  public final LinearLayout imageOperation;

  @NonNull
  public final TextView imageTop;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final TextView save;

  @NonNull
  public final AppCompatButton selectImage;

  @NonNull
  public final ConstraintLayout selectImageAll;

  @NonNull
  public final ImageView sourceImage;

  /**
   * Typed as the app's own StickerView, so callers can use its methods on the canvas without a
   * cast.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView textBgColor;

  @NonNull
  public final TextView textColor;

  @NonNull
  public final TextView textCopy;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textFont;

  @NonNull
  public final LinearLayout textOperation;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Backing field for the bindable activity variable; it stays null until a subclass assigns it,
   * and getMaker returns it unchanged.
   */
  @Bindable
  protected MakerDetaliActivity mMaker;

  /**
   * Takes one argument per view field, in the same order as the fields, so a subclass must pass
   * the views it located in exactly this order. _localFieldCount is forwarded to the base class as
   * the number of observable fields it must track.
   */
  protected ActivityMakerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addBg, LinearLayout addIcon, LinearLayout addImage, LinearLayout addText,
      LinearLayout addYuanshu, ImageButton allAddOperator, LinearLayout allOperation,
      ImageButton back, TextView centerLineOne, TextView centerLineTwo, ImageButton closeDialog,
      RelativeLayout dialogAll, RelativeLayout dialogFirst, TextView dialogTitle,
      FrameLayout frameFragment, TextView imageCopy, TextView imageDelete,
      LinearLayout imageOperation, TextView imageTop, TextView line, ImageButton rightBtn,
      TextView save, AppCompatButton selectImage, ConstraintLayout selectImageAll,
      ImageView sourceImage, StickerView stickerView, TextView textBgColor, TextView textColor,
      TextView textCopy, TextView textDelete, TextView textEdit, TextView textFont,
      LinearLayout textOperation, TextView textSize, TextView textTop, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBg = addBg;
    this.addIcon = addIcon;
    this.addImage = addImage;
    this.addText = addText;
    this.addYuanshu = addYuanshu;
    this.allAddOperator = allAddOperator;
    this.allOperation = allOperation;
    this.back = back;
    this.centerLineOne = centerLineOne;
    this.centerLineTwo = centerLineTwo;
    this.closeDialog = closeDialog;
    this.dialogAll = dialogAll;
    this.dialogFirst = dialogFirst;
    this.dialogTitle = dialogTitle;
    this.frameFragment = frameFragment;
    this.imageCopy = imageCopy;
    this.imageDelete = imageDelete;
    this.imageOperation = imageOperation;
    this.imageTop = imageTop;
    this.line = line;
    this.rightBtn = rightBtn;
    this.save = save;
    this.selectImage = selectImage;
    this.selectImageAll = selectImageAll;
    this.sourceImage = sourceImage;
    this.stickerView = stickerView;
    this.textBgColor = textBgColor;
    this.textColor = textColor;
    this.textCopy = textCopy;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textFont = textFont;
    this.textOperation = textOperation;
    this.textSize = textSize;
    this.textTop = textTop;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so the subclass decides how a new activity is stored in mMaker and when bindings
   * re-run; the annotation allows null.
   */
  public abstract void setMaker(@Nullable MakerDetaliActivity maker);

  @Nullable
  public MakerDetaliActivity getMaker() {
    return mMaker;
  }

  /**
   * Lets the caller choose a parent: with attachToRoot false the parent only supplies layout
   * parameters, and with true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, and both pass the
    // activity_maker_detail layout id, so the result always holds this layout's views.
    return ViewDataBinding.<ActivityMakerDetailBinding>inflateInternal(inflater, R.layout.activity_maker_detail, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent, for example for setContentView; it routes through the
   * two-argument overload.
   */
  @NonNull
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityMakerDetailBinding>inflateInternal(inflater, R.layout.activity_maker_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_maker_detail instead of inflating a new one.
   */
  public static ActivityMakerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; the layout id
    // tells it which binding type to build.
    return (ActivityMakerDetailBinding)bind(component, view, R.layout.activity_maker_detail);
  }
}
