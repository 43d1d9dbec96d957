/*
 * Builds a three-column list of font names on every onCreateView and fills it from a Bmob query of
 * up to 100 FontInfo records, newest first. A tap goes to select, which uses DownloadUtil's cached
 * file if present or else downloads on a background thread and hops back to the UI thread.
 * applyFont then writes the URL to preferences before calling the host's setFont.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.seldano.cardmade.activity.EditTextActivity;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.seldano.tupianjiawenzi.activity.ImageAddTextActivity;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.bean.FontInfo;
import com.seldano.tupianjiawenzi.databinding.FragmentCommonRecyclerviewBinding;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the fonts kept in Bmob. Tapping one downloads its file through DownloadUtil (once),
 * stores its URL under pref "url" and calls the host's public setFont(), which each host
 * (ColorTextActivity, MakerDetaliActivity, ImageAddTextActivity, cardmade's EditTextActivity) has.
 */
public class FontFragment extends Fragment {

    /**
     * Replaced on every onCreateView; the query callback reads it when it ends, so it updates the
     * newest view's list.
     */
    private FragmentCommonRecyclerviewBinding binding;
    /**
     * Shared by the adapter and the query callback and kept across views of the same instance, so
     * a new view shows the old fonts until the query answers.
     */
    private final List<FontInfo> infos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_recyclerview, container, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final FontInfo info = infos.get(position);
                ((TextView) holder.itemView.findViewById(R.id.text)).setText(info.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is also the cache key: DownloadUtil.getFile derives the local
                        // file from it.
                        select(info.getFontUrl().getUrl());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return infos.size();
            }
        });
        initData();
        return binding.getRoot();
    }

    private void initData() {
        BmobQuery<FontInfo> query = new BmobQuery<>();
        // Only the first 100 records are read, so fonts beyond that are not listed.
        query.setLimit(100);
        // The leading "-" sorts by createdAt descending.
        query.order("-createdAt");
        query.findObjects(new FindListener<FontInfo>() {
            @Override
            public void done(List<FontInfo> list, BmobException e) {
                // On a failed query the list keeps what it had, which is empty on the first load.
                if (e == null) {
                    // The view is made again each time a host shows this fragment again.
                    infos.clear();
                    infos.addAll(list);
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void select(final String url) {
        // The host is taken now: the download may end after this fragment has left it.
        final Activity host = getActivity();
        // A file at getFile(url) is whole, since DownloadUtil renames it there only after the last
        // byte, so no second download starts.
        if (DownloadUtil.get().getFile(url).exists()) {
            applyFont(host, url);
            return;
        }
        DownloadUtil.get().download(url, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The listener runs on DownloadUtil's thread and setFont touches views, so it is
                // posted to the UI thread.
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyFont(host, url);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                // Failure only shows a toast; the preference and the host's font stay as they
                // were.
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(host, R.string.colortext_font_download_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private static void applyFont(Activity host, String url) {
        // Written before setFont runs, so the preference already holds the new URL when the host
        // acts.
        new SharedPreferencesUtil(host).put("url", url);
        // Any host not matched above is cast to ImageAddTextActivity, so a new host type needs its
        // own branch or the cast fails.
        if (host instanceof ColorTextActivity) {
            ((ColorTextActivity) host).setFont();
        } else if (host instanceof MakerDetaliActivity) {
            ((MakerDetaliActivity) host).setFont();
        } else if (host instanceof EditTextActivity) {
            ((EditTextActivity) host).setFont();
        } else {
            ((ImageAddTextActivity) host).setFont();
        }
    }
}
