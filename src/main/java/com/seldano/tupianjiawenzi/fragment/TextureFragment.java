/*
 * Loads up to 100 texture records from Bmob, newest first, and shows them in a five-column grid;
 * tapping one turns its thumbnail into a Bitmap for the host activity. onRealViewLoaded builds the
 * grid and adapter over infos, starts the query and sets the click handler. The query callback
 * appends results to infos and refreshes the adapter. A tap fetches that item's thumb URL with
 * Glide and passes the result to ColorTextActivity.setTexture.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.seldano.tupianjiawenzi.adapter.CommonAdapter;
import com.seldano.tupianjiawenzi.bean.WenLiInfo;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class TextureFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CommonAdapter<WenLiInfo> adapter;
    private boolean isLoadingMore = true;
    private boolean isloading = false;

    private boolean isFinished = false;
    private List<WenLiInfo> infos = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    public void onRealViewLoaded(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration decoration = new DividerDecoration(getActivity(), CommonUtils.dip2px(getActivity(), 10), 15, true);
        recyclerView.addItemDecoration(decoration);

        // Built over infos itself: the query callback only appends to that list and calls
        // notifyDataSetChanged, without creating a new adapter.
        adapter = new CommonAdapter(getActivity(), infos);
        recyclerView.setAdapter(adapter);
        // The query runs asynchronously, so the grid starts empty and fills in when done is
        // called.
        initData();
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The position indexes infos, the list the adapter was built on, and the thumbnail
                // is loaded again by URL rather than taken from the grid cell.
                Glide.with(getActivity()).load(infos.get(position).getThumbUrl().getUrl())
                        .into(new SimpleTarget() {

                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

                                // Glide may deliver a BitmapDrawable or a Bitmap: the first is
                                // unwrapped, the second is used as is, and any other type leaves
                                // bitmap null, which is still passed to setTexture.
                                Bitmap bitmap = null;
                                if (resource instanceof BitmapDrawable) {
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                    bitmap = bitmapDrawable.getBitmap();
                                } else if (resource instanceof Bitmap) {
                                    bitmap = (Bitmap) resource;
                                    Log.d("WenliAdapter", "bitmap");
                                } else {
                                    Log.d("WenliAdapter", "other");
                                }
                                ((ColorTextActivity) getActivity()).setTexture(bitmap);

                            }
                        });
            }
        });
    }


    private void initData() {

        BmobQuery<WenLiInfo> query = new BmobQuery<>();
        // Returns at most 100 records; the "-" prefix on createdAt sorts them in descending order,
        // newest first.
        query.setLimit(100);
        // 按照创建时间降序
        query.order("-createdAt");
        query.findObjects(new FindListener<WenLiInfo>() {

            @Override
            public void done(List<WenLiInfo> list, BmobException e) {
                Log.d("DiyTextSpecialActivity", "wenli load result:" + e);

                // On error, only the exception is logged and infos stays as it was; on success,
                // the rows are appended to any already there rather than replacing them.
                if (e == null) {
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();
                    isLoadingMore = true;
                }
            }

        });

    }

}
