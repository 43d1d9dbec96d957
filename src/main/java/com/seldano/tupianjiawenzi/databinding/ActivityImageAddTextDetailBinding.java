/*
 * Exposes the views of the activity_image_add_text_detail layout as public final fields together
 * with one bindable ImageAddTextActivity variable, and supplies static factories that inflate that
 * layout or attach to one already inflated. The protected constructor receives every view in a
 * fixed parameter order and stores each in its same-named field, while a subclass must implement
 * setMaker. All inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_image_add_text_detail, and both bind overloads into ViewDataBinding.bind, with
 * the component-less versions supplying DataBindingUtil.getDefaultComponent().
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
import com.seldano.tupianjiawenzi.activity.ImageAddTextActivity;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;

public abstract class ActivityImageAddTextDetailBinding extends ViewDataBinding {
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
    public final LinearLayout bottomNav;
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
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final RelativeLayout tabBar;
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
    /**
     * Holds the value last passed to setMaker; getMaker returns it, and it is null until a value
     * is set.
     */
    @Bindable
    protected ImageAddTextActivity mMaker;

    /**
     * The thirty-seven view parameters must arrive in exactly this order; a caller that builds
     * them from a bindings array has to cast and position each entry to match, or a view lands in
     * the wrong field or the cast fails.
     */
    protected ActivityImageAddTextDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout addBg, LinearLayout addIcon, LinearLayout addImage,
            LinearLayout addText, LinearLayout addYuanshu, ImageButton allAddOperator,
            LinearLayout allOperation, ImageButton back, LinearLayout bottomNav,
            TextView centerLineOne, TextView centerLineTwo, ImageButton closeDialog,
            RelativeLayout dialogAll, RelativeLayout dialogFirst, TextView dialogTitle,
            FrameLayout frameFragment, TextView imageCopy, TextView imageDelete,
            LinearLayout imageOperation, TextView imageTop, TextView line, ImageButton rightBtn,
            TextView save, AppCompatButton selectImage, ConstraintLayout selectImageAll,
            ImageView sourceImage, StickerView stickerView, RelativeLayout tabBar,
            TextView textBgColor, TextView textColor, TextView textCopy, TextView textDelete,
            TextView textEdit, TextView textFont, LinearLayout textOperation, TextView textSize,
            TextView textTop) {
        // The superclass receives the root view and the count of observed local fields before any
        // view field is assigned, since Java requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBg = addBg;
        this.addIcon = addIcon;
        this.addImage = addImage;
        this.addText = addText;
        this.addYuanshu = addYuanshu;
        this.allAddOperator = allAddOperator;
        this.allOperation = allOperation;
        this.back = back;
        this.bottomNav = bottomNav;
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
        this.tabBar = tabBar;
        this.textBgColor = textBgColor;
        this.textColor = textColor;
        this.textCopy = textCopy;
        this.textDelete = textDelete;
        this.textEdit = textEdit;
        this.textFont = textFont;
        this.textOperation = textOperation;
        this.textSize = textSize;
        this.textTop = textTop;
    }

    /**
     * getMaker reads mMaker, so an implementation has to store the argument there for the getter
     * to reflect it.
     */
    public abstract void setMaker(@Nullable ImageAddTextActivity maker);

    @Nullable
    public ImageAddTextActivity getMaker() {
        return mMaker;
    }

    /**
     * Forwards to the four-argument inflate with the default binding component, keeping root and
     * attachToRoot unchanged.
     */
    @NonNull
    public static ActivityImageAddTextDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the actual inflation for the three-argument overload, passing root and attachToRoot
     * straight through to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityImageAddTextDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageAddTextDetailBinding>inflateInternal(inflater, R.layout.activity_image_add_text_detail, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static ActivityImageAddTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageAddTextDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityImageAddTextDetailBinding>inflateInternal(inflater, R.layout.activity_image_add_text_detail, null, false, component);
    }

    /**
     * Wraps an existing view tree instead of inflating; the view should be the root of this
     * layout.
     */
    public static ActivityImageAddTextDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageAddTextDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_image_add_text_detail,
        // since bind is asked for that layout id.
        return (ActivityImageAddTextDetailBinding)bind(component, view, R.layout.activity_image_add_text_detail);
    }
}
