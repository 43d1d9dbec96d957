/*
 * Lists every entry of Constants.textsizes as text and tells a listener which position was tapped.
 * The listener is optional and may be set after binding, because the click handler reads the field
 * at tap time. With no listener set, a tap does nothing.
 */
package com.seldano.tupianjiawenzi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.utils.Constants;

/**
 * Row of the sizes in Constants.textsizes, each shown as its number. A tap reports the position,
 * which indexes that array.
 */
public class DialogFontSizeAdapter extends RecyclerView.Adapter<DialogFontSizeAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    OnItemSelectListener onItemSelectListener;

    public DialogFontSizeAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
        }
    }

    @Override
    public int getItemCount() {
        // The array length is read on every call, but changes to the array still need a notify
        // call before the list redraws.
        return Constants.textsizes.length;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.list_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.textView.setText(String.valueOf(Constants.textsizes[position]));
        // A new handler is set on every bind and replaces the one a recycled row had, so a tap
        // reports the position that row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.selected(position);
                }
            }
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void selected(int position);
    }
}
