package com.seldano.tupianjiawenzi.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.adapter.DesignAdapter;
import com.seldano.tupianjiawenzi.bean.DraftInfo;
import com.seldano.tupianjiawenzi.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists saved drafts in a two-column grid, or shows iconView when there are none.
 */
public class DraftActivity extends AppCompatActivity {

    ImageView iconView;
    RecyclerView recyclerView;
    private ArrayList<DraftInfo> infos = new ArrayList<>();
    private static final String TAG = "DraftFragment";
    private DesignAdapter adapter;
    private Gson gson;
    private boolean isBack;
    private int countResume = 0;
    private boolean isLoaded;       //onCreate 已加载过数据时，首次 onResume 不再重复加载

    /**
     * Runs on the main thread once the worker in initData has read the drafts (the list in obj),
     * which replace infos here, on the thread that the grid reads it on. An empty list shows
     * iconView and empties the grid. Otherwise the grid is created on the first non-empty load and only refreshed after
     * that.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            infos.clear();
            infos.addAll((ArrayList<DraftInfo>) msg.obj);
            if (infos.size() == 0) {
                iconView.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                iconView.setVisibility(View.GONE);
                if (adapter == null) {
                    initRecycleView();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        gson = new Gson();
        recyclerView = findViewById(R.id.recycler_view);
        iconView = findViewById(R.id.icon);

        // Set before loading so the onResume that follows this onCreate does not load the drafts a
        // second time.
        isLoaded = true;
        initData();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecycleView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DesignAdapter(this, infos);
        recyclerView.setAdapter(adapter);
        // A delete in the grid can take the last draft: the icon then shows at once.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (infos.size() == 0) {
                    iconView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads every .txt file in the draft directory as a DraftInfo JSON on a worker thread, then
     * posts message 1 with the drafts read so the views are updated on the main thread. Other
     * files are ignored. If the path is not a directory, the list stays empty and the icon shows.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each load fills a list of its own, so the grid's list is not changed under it
                // and overlapping loads do not add to each other.
                ArrayList<DraftInfo> list = new ArrayList<>();
                File draftFile;
                //读取所有草稿保存路径
                String draftPath = FileUtil.getDraftPath();
                draftFile = new File(draftPath);
                //如果是目录
                if (draftFile.isDirectory()) {
                    File[] files = draftFile.listFiles();
                    for (File file : files) {
                        Log.d("DraftActivity", file.getName());
                        if (file.getName().endsWith(".txt")) {
                            String json = FileUtil.readTextFile(file.getAbsolutePath());
                            Log.d("DraftActivity", "all json:" + json);
                            DraftInfo info;
                            try {
                                info = gson.fromJson(json, DraftInfo.class);
                            } catch (JsonSyntaxException e) {
                                continue;
                            }
                            // An empty file parses to null and one cut short throws: either is
                            // passed over.
                            if (info == null) {
                                continue;
                            }
                            // Keeps the source file path with each draft so the draft can be tied
                            // back to its file.
                            info.setJsonFilePath(file.getAbsolutePath());
                            list.add(info);
                        }
                    }
                }
                handler.obtainMessage(1, list).sendToTarget();
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null == iconView) {
            return;
        }

        // Reloads on every resume except the first one after onCreate, so drafts changed on
        // another screen show up on return.
        if (!isLoaded) {
            initData();
            Log.d(TAG, "onResume: isLoaded = " + isLoaded);
        }

        isLoaded = false;
    }

}
