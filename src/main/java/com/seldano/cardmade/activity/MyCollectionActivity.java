/*
 * Lists the files in FileUtil.getStoragePath() whose names contain "tupianpinjie", showing them in
 * a vertical RecyclerView with the storage path above the list. The overridden getters give the
 * layout, bar title and button settings. initView first fills infos through initData, then builds
 * the adapter around that same list. A scroll listener notices when a downward scroll reaches the
 * last item and clears isLoadingMore once; no further data is loaded.
 */
package com.seldano.cardmade.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.MyCollectionAdapter;
import com.seldano.cardmade.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {


    private boolean isLoadingMore = true;
    private boolean isloading = false;//是否开始加载下一页的数据
    private boolean isFinished = false; //是否加载完成了所有数据;
    /**
     * Filled once by initData and handed to the adapter. Each entry is a full path, that is, the
     * storage path plus "/" plus the file name.
     */
    private ArrayList<String> infos = new ArrayList<>();

    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    private int countResume = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.path)
    TextView pathTV;
    private MyCollectionAdapter adapter;


    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_template;
    }

    @Override
    public String getBarTitle() {
        return "我的图片";
    }

    @Override
    public int getDrawableId() {
        return 0;
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public void initView() {

        // Must run before the adapter is built so the first layout already holds the files.
        initData();
        pathTV.setText("存放目录：" + FileUtil.getStoragePath());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyCollectionAdapter(this, infos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //向下滚动到最后一条时，只记录一次日志并清除标志
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 && dy > 0) {
                    Log.d("RingIngActivity", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d("RingIngActivity", "loading more....");
                    }
                }
            }
        });
    }

    private void initData() {
        String path = FileUtil.getStoragePath();

        File file = new File(path);
        // A missing path or a plain file leaves the list empty and leads to the toast below.
        // list() returns null on an I/O error, hence the null check.
        if (file.isDirectory()) {

            String[] fileNames = file.list();
            if (fileNames != null) {
                int length = fileNames.length;
                for (int i = 0; i < length; i++) {
                    // Entries keep the order File.list returns, which is not sorted.
                    if (fileNames[i] != null && fileNames[i].contains("tupianpinjie")) {
                        infos.add(path + "/" + fileNames[i]);
                    }
                }
            }
        }

        if (infos.size() < 1) {
            Toast.makeText(this, "还没有收藏哦", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
