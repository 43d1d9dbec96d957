/*
 * Turns a list of file paths into rows. Each row inflates adapter_my_collection, loads the file
 * into its image with Glide and shows the file's name. The list is held by reference, so a caller
 * that adds or removes paths must notify this adapter for the rows to follow.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One row a saved picture: the picture itself and its file name.
 */
public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> paths;

    public MyCollectionAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_my_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only the last path segment is shown, so /sdcard/Pictures/a.jpg reads as a.jpg.
        File file = new File(paths.get(position));
        Glide.with(context).load(file).into(holder.image);
        holder.name.setText(file.getName());
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Looks its two views up once, when the row is made, so binding does no searching.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
