/*
 * Shows each colour resource id in the list as the background of an ImageView, using the inflater
 * passed in rather than one it creates. A tap reports the item's position through
 * OnItemSelectListener when one is set.
 */
package com.seldano.tupianjiawenzi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.seldano.tupianjiawenzi.R;

import java.util.List;

public class DialogFontColorAdapter extends RecyclerView.Adapter<DialogFontColorAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private List<Integer> infos;
    private Context context;
    private RequestOptions options;
    OnItemSelectListener onItemSelectListener;

    /**
     * The caller supplies the inflater; context is kept only for resolving colour resources.
     */
    public DialogFontColorAdapter(Context context, LayoutInflater mInflater, List<Integer> infos) {
        this.mInflater = mInflater;
        this.infos = infos;
        this.context = context;
        options = new RequestOptions()
                .placeholder(R.color.color_39)
                .centerCrop();

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
        }

    }

    @Override
    public int getItemCount() {
        // infos must be non-null; it is used as given by the constructor.
        return infos.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.list_item, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is captured at bind. If infos changes without a notify, clicks report positions
        // from the old list.
        // Clears any drawable left on a recycled ImageView, so only the background colour shows.
        holder.imageView.setImageDrawable(null);
        // Entries are colour resource ids, resolved to colour values with Resources.getColor.
        holder.imageView.setBackgroundColor(context.getResources().getColor(infos.get(position)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so one set after binding still
                // receives clicks.
                if (onItemSelectListener != null) {
                    onItemSelectListener.selected(position);
                }
            }
        });

    }

    /**
     * May be replaced at any time; passing null stops positions from being reported.
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void selected(int position);
    }
}
