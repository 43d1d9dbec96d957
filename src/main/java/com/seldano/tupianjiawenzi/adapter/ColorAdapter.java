/*
 * Shows an int array of colours as round swatches built in code, with no layout file. The tapped
 * colour value is passed to the listener given at construction. Each item is a plain View, 48dp
 * square, whose background is an oval GradientDrawable filled with the colour and outlined in
 * light grey.
 */
package com.seldano.tupianjiawenzi.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private final int[] colors;
    private final OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorClick(int color);
    }

    public ColorAdapter(int[] colors, OnColorSelectedListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());

        // Converts 48dp to pixels by screen density; for example, 48 × 3.0 = 144 px on a density-3
        // screen. The int cast drops any fraction.
        int size = (int) (48 * parent.getContext().getResources().getDisplayMetrics().density);
        GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(size, size);
        // These margins are raw pixels, not dp, so the spacing looks smaller on denser screens.
        params.setMargins(16, 16, 16, 16);
        view.setLayoutParams(params);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Array entries are ARGB colour values, used directly for the fill and the callback, not
        // resource ids.
        int color = colors[position];

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        // Outlines each swatch with a 2-pixel light-grey ring, so pale colours stay visible
        // against the background.
        drawable.setStroke(2, 0xFFDDDDDD);

        holder.itemView.setBackground(drawable);

        // The lambda captures the colour value, not the position, so the listener receives the
        // colour itself.
        holder.itemView.setOnClickListener(v -> listener.onColorClick(color));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
