/*
 * Shows a five-column grid through DialogFontSizeAdapter, which reports the selected position.
 * That position indexes Constants.textsizes, so the adapter's items must line up with that array.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.seldano.tupianjiawenzi.adapter.DialogFontSizeAdapter;
import com.seldano.tupianjiawenzi.databinding.FragmentFontSizeBinding;
import com.seldano.tupianjiawenzi.utils.Constants;

/**
 * Grid of the sizes in Constants.textsizes. Tapping one sets it as the host ColorTextActivity's
 * text size.
 */
public class FontSizeFragment extends Fragment {

    /**
     * Each onCreateView makes a new binding; it is only read while that method builds the view.
     */
    private FragmentFontSizeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_font_size, container, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        DialogFontSizeAdapter adapter = new DialogFontSizeAdapter(getActivity());
        // The host is cast to ColorTextActivity on every selection, so this fragment works only
        // inside that activity; any other host throws ClassCastException.
        adapter.setOnItemSelectListener(new DialogFontSizeAdapter.OnItemSelectListener() {
            @Override
            public void selected(int position) {
                ((ColorTextActivity) getActivity()).setSpecialTextSize(Constants.textsizes[position]);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }
}
