/*
 * Subclasses supply a layout id and set it up in onRealViewLoaded. onCreateView inflates and runs
 * that setup only while rootView is null, so every later call returns the same view and the setup
 * runs once per fragment instance.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getResId() once and hands the root to onRealViewLoaded. The root is kept, so a tab
 * whose view the pager destroys comes back as it was left, without loading again.
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    public abstract int getResId();

    protected void onRealViewLoaded(View rootView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Passing false leaves attaching to the fragment manager, which adds the returned view
            // to container.
            rootView = inflater.inflate(getResId(), container, false);
            onRealViewLoaded(rootView);
        }
        return rootView;
    }
}
