/*
 * Shows stickers from Bmob in a two-column grid, ten at a time with the newest first, and returns
 * the tapped image's URL to the caller. initView builds the grid, asks for the first page and adds
 * a scroll listener that asks for the next page near the end. isLoadingMore gates each request:
 * the listener closes it before asking, a full page opens it again, and a short page leaves it
 * closed. A tap puts the URL in the image_bg extra with result code 2010 and finishes.
 */
package com.seldano.tupianjiawenzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.adapter.CommonAdapter;
import com.seldano.tupianjiawenzi.bean.StickerImageInfo;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class StickerImageActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private CommonAdapter adapter;
    private List<StickerImageInfo> infos = new ArrayList<>();
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * Starts true so the first scroll near the end can ask for a page; an empty or failed response
     * never reopens it, which stops later requests.
     */
    private boolean isLoadingMore = true;
    private static final String TAG = "StickerImageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and the
        // light-bar flag keeps the icons readable on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_sticker);
        initView();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // dip2px turns 10 dp into pixels for this device before the decoration uses it.
        DividerDecoration itemDecoration = new DividerDecoration(this, CommonUtils.dip2px(this, 10f), 15, true);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new CommonAdapter(this, infos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();


                // Example: with 20 items loaded, a downward scroll (dy > 0) that shows item 16
                // meets 16 >= 20 - 4 and asks for the next page; upward scrolls never do.
                if (lastVisiblePosition >= totalItemCount - 4 && dy > 0) {
                    Log.d("ImageBgFragment", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("ImageBgFragment", "loading more....");
                        // skip equals the count already shown, so the next page starts after the
                        // last loaded sticker; example: 20 loaded gives skip 20, limit 10.
                        initData(false, totalItemCount, 10);
                    }
                }
            }
        });

        // The first page is requested only after the adapter is attached, so the notify in its
        // callback reaches the grid.
        initData(true, 0, 10);
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The URL is read from infos at the tapped position, which matches the grid
                // because pages are only appended.
                intent.putExtra("image_bg", infos.get(position).getImageUrl().getUrl());
                setResult(2010, intent);
                finish();
            }
        });

        ((ImageButton)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData(boolean refresh, int skip, int limit) {
        BmobQuery<StickerImageInfo> query = new BmobQuery<>();
        query.setLimit(limit);
        query.setSkip(skip);
        // The leading minus sorts on createdAt in descending order, so skip counts from the newest
        // sticker.
        query.order("-createdAt");
        query.findObjects(new FindListener<StickerImageInfo>() {
            @Override
            public void done(List<StickerImageInfo> list, BmobException e) {
                Log.d("ImageBgFragment", "e:" + e);
                if (e == null && list != null && list.size() > 0) {
                    // Each page is appended to the list the adapter holds, so earlier pages stay
                    // on screen.
                    infos.addAll(list);
                    // Example: with limit 10, a reply of 7 leaves the gate closed and loading
                    // stops; a reply of 10 opens it for the next scroll.
                    if (list.size() < limit) {
                        isLoadingMore = false;
                    } else {
                        isLoadingMore = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
