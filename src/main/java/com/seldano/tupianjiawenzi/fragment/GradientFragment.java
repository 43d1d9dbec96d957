/*
 * Lists GRADIENTS as a four-column grid of GradientDrawable swatches, and a tap on a cell's
 * viewAll view calls select with that row. select renders the gradient into a screen-sized bitmap,
 * writes it as a PNG through FileUtil.saveBitmap and finishes the activity with RESULT_OK.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.utils.FileUtil;

/**
 * Gradient tab of BackgroundActivity. The editor takes a colour index or an image, so a tapped
 * gradient is drawn at screen size, saved with FileUtil and returned as RESULT_TYPE_IMAGE with
 * its path in "image_bg".
 */
public class GradientFragment extends BaseFragment {

    /**
     * Top-to-bottom colour pairs, ARGB.
     */
    static final int[][] GRADIENTS = {
            {0xFFFF9A9E, 0xFFFAD0C4}, {0xFFA18CD1, 0xFFFBC2EB}, {0xFF84FAB0, 0xFF8FD3F4},
            {0xFFF6D365, 0xFFFDA085}, {0xFF667EEA, 0xFF764BA2}, {0xFF43E97B, 0xFF38F9D7},
            {0xFFFA709A, 0xFFFEE140}, {0xFF30CFD0, 0xFF330867}, {0xFF4FACFE, 0xFF00F2FE},
            {0xFF0BA360, 0xFF3CBA92}, {0xFFFF0844, 0xFFFFB199}, {0xFF232526, 0xFF414345}};

    @Override
    public int getResId() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_color_bg, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // drawable(position) builds a fresh GradientDrawable on each call, so no two
                // cells, and not the saved bitmap, share one.
                holder.itemView.findViewById(R.id.template_image).setBackground(drawable(position));
                // The position is read when tapped rather than captured at bind time, so it
                // matches the row the holder shows then.
                holder.itemView.findViewById(R.id.viewAll).setOnClickListener(v -> select(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return GRADIENTS.length;
            }
        });
    }

    private static GradientDrawable drawable(int position) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENTS[position]);
    }

    void select(int position) {
        // The bitmap takes the display's pixel size; for example, a 1080x2340 screen gives a
        // 1080x2340 ARGB_8888 bitmap of about 10 MB at 4 bytes a pixel.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        GradientDrawable drawable = drawable(position);
        // A drawable's bounds start empty and it then draws nothing; bounds covering the whole
        // bitmap stretch the gradient across it.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        Intent intent = new Intent();
        // result_type is a string that tells the caller to read image_bg as a file path.
        intent.putExtra("result_type", "RESULT_TYPE_IMAGE");
        intent.putExtra("image_bg", FileUtil.saveBitmap(bitmap));
        // select is reached only from a tap on a shown item, so the fragment is attached and
        // getActivity() has a value here.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
