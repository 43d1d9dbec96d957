/*
 * Gives typed access to the views of the activity_main layout and the static factories that create
 * or attach such a binding. Unlike the other bindings here it declares no bindable variable, so it
 * carries only view references. The protected constructor stores each of its seventeen view
 * arguments in the same-named field, and every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_main, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * View fields are final and set only in the constructor; they stay valid for as long as the
     * binding instance is kept.
     */
    @NonNull
    public final LinearLayout addTextLeftRight;
    @NonNull
    public final LinearLayout addTextTopBottom;
    @NonNull
    public final ImageView btnSettings;
    @NonNull
    public final TextView btnViewAll;
    @NonNull
    public final LinearLayout headerTitleLayout;
    @NonNull
    public final CardView imageAddText;
    /**
     * Nothing in this binding sets an adapter or content on this list or on any other field; all
     * configuration is left to whoever holds the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rowTools1;
    @NonNull
    public final LinearLayout rowTools2;
    @NonNull
    public final LinearLayout rowTools3;
    @NonNull
    public final LinearLayout textAnnotation;
    @NonNull
    public final LinearLayout textPoster;
    @NonNull
    public final LinearLayout textToImage;
    @NonNull
    public final LinearLayout textWatermark;
    @NonNull
    public final TextView tvEmptyHint;
    @NonNull
    public final TextView tvLabelDrafts;
    @NonNull
    public final TextView tvLabelTools;

    /**
     * Parameters are in alphabetical order of field name and must match the order in which the
     * subclass casts its bindings-array entries; for example addTextLeftRight comes first even
     * though its array slot is 7.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addTextLeftRight, LinearLayout addTextTopBottom, ImageView btnSettings,
            TextView btnViewAll, LinearLayout headerTitleLayout, CardView imageAddText,
            RecyclerView recyclerView, LinearLayout rowTools1, LinearLayout rowTools2,
            LinearLayout rowTools3, LinearLayout textAnnotation, LinearLayout textPoster,
            LinearLayout textToImage, LinearLayout textWatermark, TextView tvEmptyHint,
            TextView tvLabelDrafts, TextView tvLabelTools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTextLeftRight = addTextLeftRight;
        this.addTextTopBottom = addTextTopBottom;
        this.btnSettings = btnSettings;
        this.btnViewAll = btnViewAll;
        this.headerTitleLayout = headerTitleLayout;
        this.imageAddText = imageAddText;
        this.recyclerView = recyclerView;
        this.rowTools1 = rowTools1;
        this.rowTools2 = rowTools2;
        this.rowTools3 = rowTools3;
        this.textAnnotation = textAnnotation;
        this.textPoster = textPoster;
        this.textToImage = textToImage;
        this.textWatermark = textWatermark;
        this.tvEmptyHint = tvEmptyHint;
        this.tvLabelDrafts = tvLabelDrafts;
        this.tvLabelTools = tvLabelTools;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_main into root and returns the binding built for that view
        // tree; attachToRoot decides whether the inflated root is added to root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated root comes back detached from any
        // container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view belongs to an activity_main layout, because bind is
        // asked for that layout id.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
