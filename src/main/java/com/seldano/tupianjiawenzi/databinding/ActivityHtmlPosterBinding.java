/*
 * Holds typed references to the views of the activity_html_poster layout plus one bindable
 * WebPageActivity variable, and offers static inflate and bind entry points that turn that layout,
 * or an existing view tree, into an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. A concrete subclass fills the view fields through
 * the protected constructor and implements setWeb.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;

public abstract class ActivityHtmlPosterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout aboutWebview;
    @NonNull
    public final RelativeLayout ads;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final ImageButton rightBtn;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Current value of the layout variable; in the code here only setWeb writes it and getWeb
     * reads it, so it is null until setWeb is called.
     */
    @Bindable
    protected WebPageActivity mWeb;

    /**
     * Stores each view argument in the field of the same name after the superclass has taken the
     * root view and local field count; callers must pass the views in exactly this parameter
     * order.
     */
    protected ActivityHtmlPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout aboutWebview, RelativeLayout ads, ImageButton back, ImageButton rightBtn,
            TextView title, RelativeLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutWebview = aboutWebview;
        this.ads = ads;
        this.back = back;
        this.rightBtn = rightBtn;
        this.title = title;
        this.titleBar = titleBar;
    }

    public abstract void setWeb(@Nullable WebPageActivity web);

    @Nullable
    public WebPageActivity getWeb() {
        return mWeb;
    }

    @NonNull
    public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_html_poster into root, attaching only when attachToRoot is
        // true, and returns the binding produced for that view tree.
        return ViewDataBinding.<ActivityHtmlPosterBinding>inflateInternal(inflater, R.layout.activity_html_poster, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<ActivityHtmlPosterBinding>inflateInternal(inflater, R.layout.activity_html_poster, null, false, component);
    }

    public static ActivityHtmlPosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHtmlPosterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_html_poster layout, because
        // bind is asked for that layout id.
        return (ActivityHtmlPosterBinding)bind(component, view, R.layout.activity_html_poster);
    }
}
