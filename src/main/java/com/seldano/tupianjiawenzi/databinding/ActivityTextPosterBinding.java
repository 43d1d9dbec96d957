/*
 * Abstract holder for the text-poster screen's views and its one variable, maker. All the static
 * inflate and bind methods end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_text_poster, which builds the concrete binding and runs its constructor. The
 * overloads without a component use DataBindingUtil's default component. Subclasses implement
 * setMaker, which stores mMaker and schedules a rebind.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.TextPosterActivity;
import com.seldano.tupianjiawenzi.view.WordCloudView;

/**
 * Typed view holder for R.layout.activity_text_poster. The TextPosterActivity bound as "maker"
 * receives the clicks of back, save, changeBg and addText.
 */
public abstract class ActivityTextPosterBinding extends ViewDataBinding {
    @NonNull
    public final TextView addText;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final TextView changeBg;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView save;
    @NonNull
    public final WordCloudView textPoster;
    /**
     * Marked Bindable so notifyPropertyChanged can report changes to it; only the concrete
     * setMaker writes it.
     */
    @Bindable
    protected TextPosterActivity mMaker;

    /**
     * Called only from the concrete binding, which passes the views in this parameter order;
     * _localFieldCount is the number of observed fields.
     */
    protected ActivityTextPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addText, ImageButton back, TextView changeBg, ProgressBar progress,
            TextView save, WordCloudView textPoster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addText = addText;
        this.back = back;
        this.changeBg = changeBg;
        this.progress = progress;
        this.save = save;
        this.textPoster = textPoster;
    }

    /**
     * Passing null clears the four click listeners on the next rebind.
     */
    public abstract void setMaker(@Nullable TextPosterActivity maker);

    @Nullable
    public TextPosterActivity getMaker() {
        return mMaker;
    }

    @NonNull
    public static ActivityTextPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the inflated view to root, while false
        // uses root only for its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTextPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTextPosterBinding>inflateInternal(inflater, R.layout.activity_text_poster, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTextPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTextPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so the layout's root params are not resolved against one.
        return ViewDataBinding.<ActivityTextPosterBinding>inflateInternal(inflater, R.layout.activity_text_poster, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_text_poster.
     */
    public static ActivityTextPosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTextPosterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTextPosterBinding)bind(component, view, R.layout.activity_text_poster);
    }
}
