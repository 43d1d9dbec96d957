/*
 * Runs its Bmob query once per fragment instance, inside BaseFragment's one-time setup. Up to 100
 * results are appended to the list the BackgroundAdapter was built with, and the adapter is then
 * told to redraw.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.adapter.BackgroundAdapter;
import com.seldano.tupianjiawenzi.bean.BackgroundInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Image tab of BackgroundActivity: the BackgroundInfo records from Bmob, newest first. A tap
 * returns RESULT_TYPE_IMAGE with the image URL in "image_bg" (BackgroundAdapter, type -1).
 */
public class ImageBackgroundFragment extends BaseFragment {
    /**
     * Handed to BackgroundAdapter before the query ends; the callback only appends to it and
     * notifies the adapter.
     */
    private final List<BackgroundInfo> infos = new ArrayList<>();
    private BackgroundAdapter adapter;

    @Override
    public int getResId() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new BackgroundAdapter(getActivity(), infos);
        recyclerView.setAdapter(adapter);

        BmobQuery<BackgroundInfo> query = new BmobQuery<>();
        query.setLimit(100);
        query.order("-createdAt");
        query.findObjects(new FindListener<BackgroundInfo>() {
            @Override
            public void done(List<BackgroundInfo> list, BmobException e) {
                // Logs the exception, or null on success.
                Log.d("ImageBackgroundFragment", "background load result:" + e);
                // On failure the grid stays empty and nothing retries.
                if (e == null) {
                    // No clear is needed, because this setup runs once and the list is still empty
                    // when the answer comes.
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
