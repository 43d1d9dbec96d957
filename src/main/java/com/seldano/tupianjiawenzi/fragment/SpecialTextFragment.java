/*
 * Shows a five-column grid of special text styles loaded through SpecialTextModel and hands the
 * picked style to the host activity. onCreateView inflates the shared recycler layout with data
 * binding. onActivityCreated styles the status bar, gets the view model, builds the grid, starts
 * observing, and only then asks the model for data. Each list the model emits replaces the rows
 * shown, and a tap passes that row's JSON to ColorTextActivity.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.seldano.tupianjiawenzi.adapter.CommonAdapter;
import com.seldano.tupianjiawenzi.bean.SpecialTextInfo;
import com.seldano.tupianjiawenzi.databinding.FragmentCommonRecyclerviewBinding;
import com.seldano.tupianjiawenzi.model.SpecialTextModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialTextFragment extends Fragment {

    private CommonAdapter adapter;
    private SpecialTextModel specialTextModel;
    private FragmentCommonRecyclerviewBinding binding;

    private static final String TAG = "SpecialTextFragment";

    private boolean isLoadingMore = true;
    private List<SpecialTextInfo> infos = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // ViewModelProvider(this) scopes the model to this fragment, so the model and its last
        // emitted list outlive a recreated view.
        specialTextModel = new ViewModelProvider(this).get(SpecialTextModel.class);
        initRecycler();
        // observeData calls adapter.notifyDataSetChanged, so initRecycler has to run before it or
        // the first emitted list would hit a null adapter.
        observeData();

        specialTextModel.getSpecialTextData();//开始请求数据
    }

    private void observeData() {
        // Each emitted list replaces the rows in infos. A recreated view observes again and gets
        // the cached list before its own request answers, so appending would repeat the rows.
        specialTextModel.getInfos().observe(getViewLifecycleOwner(), new Observer<List<SpecialTextInfo>>() {
            @Override
            public void onChanged(List<SpecialTextInfo> specialTextInfos) {
                Log.d(TAG, "onChanged");
                infos.clear();
                infos.addAll(specialTextInfos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycler() {

        // Five cells per row, scrolling vertically; the same grid shape is used for textures.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter holds this same infos list, so clear, addAll and notifyDataSetChanged are
        // enough to refresh it.
        adapter = new CommonAdapter(getActivity(), infos);
        binding.recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((ColorTextActivity) getActivity()).setSpecialText(infos.get(position).getSpecialJson());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
