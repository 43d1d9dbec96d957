/*
 * A generic grid adapter whose items all share the adapter_special_text layout. onBindViewHolder
 * checks each element's runtime class. For SpecialTextInfo, WenLiInfo and StickerImageInfo it
 * loads a thumbnail URL through Glide; for Integer it paints a colour resource. Each of those
 * branches wires a click that reports the tapped position to the OnItemClickListener, if one is
 * set. The caller maps that position back to its own list.
 */
package com.seldano.tupianjiawenzi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.SpecialTextInfo;
import com.seldano.tupianjiawenzi.bean.StickerImageInfo;
import com.seldano.tupianjiawenzi.bean.WenLiInfo;
import com.seldano.tupianjiawenzi.utils.CommonUtils;

import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private List<T> infos;
    private Context context;
    RequestOptions options;
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * With this constructor infos stays null, so getItemCount reports zero and nothing is bound.
     */
    public CommonAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }


    /**
     * Only this constructor builds options, the shared request settings that setPlaceHolder
     * adjusts on each bind.
     */
    public CommonAdapter(Context context, List<T> infos) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        options = new RequestOptions()
                .placeholder(R.color.colorPrimary)
                .centerCrop();

    }

    @Override
    public int getItemCount() {
        if (infos != null) {
            return infos.size();
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        return new ItemHolder(mLayoutInflater.inflate(R.layout.adapter_special_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Sets the placeholder for this position before any Glide load below applies options.
        setPlaceHolder(position);
        T t = infos.get(position);
        if (t instanceof SpecialTextInfo) {
            // Only special-text items get a fixed container height of 30dp, converted to pixels by
            // CommonUtils.dp2px.
            ViewGroup.LayoutParams lp = itemHolder.viewAll.getLayoutParams();
            lp.height = CommonUtils.dp2px(context, 30);
            itemHolder.viewAll.setLayoutParams(lp);
            initGlide(itemHolder, position, ((SpecialTextInfo) t).getThumbImage().getUrl());
        } else if (t instanceof WenLiInfo) {
            initGlide(itemHolder, position, ((WenLiInfo) t).getThumbUrl().getUrl());
        } else if (t instanceof StickerImageInfo) {
            initGlide(itemHolder, position, ((StickerImageInfo) t).getImageUrl().getUrl());
        } else if (t instanceof Integer) {
            itemHolder.templateImage.setBackgroundColor(context.getResources().getColor((Integer) t));
            initListener(itemHolder, position);
        }

    }

    /**
     * Loads url into the row's image with the shared options, then attaches the click handler for
     * pos.
     */
    void initGlide(ItemHolder itemHolder, int pos, String url) {
        Glide.with(context).load(url)
                .apply(options)
                .into(itemHolder.templateImage);
        initListener(itemHolder, pos);
    }

    /**
     * The position is kept as a tag on the container and read back on click, so the listener gets
     * the position from this holder's most recent bind.
     */
    void initListener(ItemHolder itemHolder, int pos) {
        itemHolder.viewAll.setTag(pos);
        itemHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // Checked at click time, so a listener set after binding still receives taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }


            }
        });
    }

    void setResult(int position, String type) {

    }

    /**
     * Uses the same six-position blocks as the placeholder colours. For example, position 14 gives
     * 14/6 = 2, which selects color_33. Positions 36 and above match no case and keep the previous
     * placeholder.
     */
    private void setPlaceHolder(int position) {
        if (options == null) {
            return;
        }
        int mult = position / 6;
        switch (mult) {
            case 0:
                options.placeholder(R.color.colorPrimary);
                break;
            case 1:
                options.placeholder(R.color.color_36);
                break;
            case 2:
                options.placeholder(R.color.color_33);
                break;
            case 3:
                options.placeholder(R.color.color_60);
                break;
            case 4:
                options.placeholder(R.color.color_35);
                break;
            case 5:
                options.placeholder(R.color.color_39);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView templateImage;
        RelativeLayout viewAll;


        ItemHolder(View itemView) {
            super(itemView);
            templateImage = itemView.findViewById(R.id.template_image);
            viewAll = itemView.findViewById(R.id.viewAll);
        }

    }

    /**
     * Callback for a tapped item, given its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
