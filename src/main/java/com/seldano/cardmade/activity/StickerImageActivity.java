/*
 * Shows sticker images from a Bmob table in a two-column grid, newest first, loaded ten at a time.
 * initData appends each page to `infos`, the list the adapter displays. The scroll listener asks
 * for the next page near the end of the list, gated by isLoadingMore. Tapping an item returns its
 * image URL under "image_bg" with result code 2010 and closes the screen.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Build;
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

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.CommonAdapter;
import com.seldano.cardmade.bean.StickerImageInfo;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.cardmade.util.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class StickerImageActivity extends AppCompatActivity {

    private static final String TAG = "StickerImageActivity";
    private RecyclerView recyclerView;
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * Gate for paging. It is cleared when a scroll starts a request and set true again only when a
     * full page arrives. After an error, an empty result or a short page it stays false, and no
     * further pages are requested.
     */
    private boolean isLoadingMore = true;
    /**
     * The same list object is passed to the adapter, so appending to it and calling
     * notifyDataSetChanged refreshes the grid.
     */
    private List<StickerImageInfo> infos = new ArrayList<StickerImageInfo>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 白色状态栏，深色图标
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_sticker);
        initView();

        View back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing between items is 10dp, converted to pixels.
        DividerDecoration itemDecoration = new DividerDecoration(this, CommonUtils.dip2px(this, 10), 15, true);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new CommonAdapter<StickerImageInfo>(this, infos);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Fires only on downward scrolls once the last visible item is within four of the
                // end. For example, with 20 items, position 16 triggers, and the request skips 20
                // so the next page starts after the loaded items.
                if (lastVisibleItemPosition >= (itemCount - 4) && dy > 0) {
                    Log.d("ImageBgFragment", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("ImageBgFragment", "loading more....");
                        initData(false, itemCount, 10);
                    }
                }
            }
        });

        // The first page skips nothing and asks for up to ten items.
        initData(true, 0, 10);

        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The position indexes infos directly, which matches the adapter because both
                // share the list.
                intent.putExtra("image_bg", infos.get(position).getImageUrl().getUrl());
                setResult(2010, intent);
                finish();
            }
        });

        ImageButton backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a Bmob query for at most contentMaxNum rows after skipping skipNum. The "-createdAt"
     * order sorts by creation time, descending.
     */
    private void initData(boolean isFirst, int skipNum, final int contentMaxNum) {
        BmobQuery<StickerImageInfo> query = new BmobQuery<StickerImageInfo>();
        query.setLimit(contentMaxNum);
        query.setSkip(skipNum);
        query.order("-createdAt");
        query.findObjects(new FindListener<StickerImageInfo>() {
            @Override
            public void done(List<StickerImageInfo> list, BmobException e) {
                Log.d("ImageBgFragment", "e:" + e);
                if (e == null) {
                    // On success with items, the page is appended. A page shorter than the limit,
                    // such as 7 of 10, means the table is exhausted, so paging stops; a full page
                    // re-enables it.
                    if (list != null && list.size() > 0) {
                        infos.addAll(list);
                        if (list.size() < contentMaxNum) {
                            isLoadingMore = false;
                        } else {
                            isLoadingMore = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
