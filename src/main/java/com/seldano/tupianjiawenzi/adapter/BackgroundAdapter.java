/*
 * Fills a grid of background choices in one of two modes, set by the constructor. If a list of
 * BackgroundInfo is given, each item's detail image is loaded through Glide; if not, the solid
 * colours of Constants.bgColors are shown. A tap goes through setResult. Colour picks and default
 * image picks are returned to the host Activity as a RESULT_OK Intent, and that Activity then
 * finishes. With a non-default type, the image is instead downloaded as a bitmap, saved with
 * FileUtil, and MakerDetaliActivity is opened on the saved path. The context is cast to Activity,
 * so it must be one.
 */
package com.seldano.tupianjiawenzi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.bean.BackgroundInfo;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.FileUtil;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private List<BackgroundInfo> infos;
    private Context context;
    RequestOptions options;

    /**
     * -1 makes an image tap return the image URL to the caller. Any other value set through
     * setType makes the tap open the editor on a saved copy instead.
     */
    private int type = -1;

    public BackgroundAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }


    /**
     * Only this constructor builds options. After the one-argument constructor, options stays null
     * and setPlaceHolder returns at once.
     */
    public BackgroundAdapter(Context context, List<BackgroundInfo> infos) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        options = new RequestOptions()
                .placeholder(R.color.colorPrimary)
                .centerCrop();

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A non-null list selects image mode, and an empty list gives zero rows rather than the
        // colour palette. Without a list, there is one row per palette entry.
        if (infos != null) {
            return infos.size();

        }
        return Constants.bgColors.length;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        return new BackgroundHolder(mLayoutInflater.inflate(R.layout.adapter_color_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BackgroundHolder backgroundHolder = (BackgroundHolder) holder;
        if (infos != null) {
            // Adjusts the placeholder on the shared options before this load applies them.
            setPlaceHolder(position);
            Glide.with(context).load(infos.get(position).getDetailUrl().getUrl())
                    .apply(options)
                    .into(backgroundHolder.templateImage);
            // The position is stored as a tag and read back on click, so a recycled view reports
            // the position from its latest bind.
            backgroundHolder.viewAll.setTag(position);
            backgroundHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    // Reads the type field when the tap happens, not when the row was bound, so a
                    // later setType call affects rows already on screen.
                    if (type == -1) {
                        setResult(position, "RESULT_TYPE_IMAGE");
                    } else {
                        setResult(position, "TYPE_IMAGE_BG");
                    }
                }
            });
        } else {
            // In colour mode the position indexes Constants.bgColors directly. Its entries are
            // colour resource ids, which getColor resolves.
            backgroundHolder.templateImage.setBackgroundColor(context.getResources().getColor(Constants.bgColors[position]));
            backgroundHolder.viewAll.setTag(position);
            backgroundHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    setResult(position, "RESULT_TYPE_COLOR");
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Routes a tap by its type string. RESULT_TYPE_COLOR returns the palette index under color_bg.
     * RESULT_TYPE_IMAGE returns the image URL under image_bg. Any other string, such as
     * TYPE_IMAGE_BG, takes the bitmap branch. Only the first two branches finish the host
     * Activity.
     */
    void setResult(int position, String type) {
        Intent intent = new Intent();
        if (type.equals("RESULT_TYPE_COLOR")) {
            intent.putExtra("result_type", "RESULT_TYPE_COLOR");
            intent.putExtra("color_bg", position);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else if (type.equals("RESULT_TYPE_IMAGE")) {
            intent.putExtra("result_type", "RESULT_TYPE_IMAGE");
            intent.putExtra("image_bg", infos.get(position).getDetailUrl().getUrl());
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else {
            // Loads the full image as a bitmap without blocking. The host Activity stays open, and
            // MakerDetaliActivity starts only once onResourceReady delivers the bitmap; that is
            // the only callback overridden.
            Glide.with(context)
                    .asBitmap()
                    .load(infos.get(position).getDetailUrl().getUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The editor receives the local path returned by saveBitmap rather
                            // than the remote URL, with from set to from_diy_image.
                            String path = FileUtil.saveBitmap(resource);
                            Intent intent = new Intent(context, MakerDetaliActivity.class);
                            intent.putExtra("image_url", path);
                            intent.putExtra("from", "from_diy_image");
                            context.startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Chooses the placeholder colour by blocks of six positions. Positions 0–5 get colorPrimary,
     * 6–11 get color_36, and so on, up to 30–35 with color_39. From position 36 (36/6 = 6) no case
     * matches, so options keeps whatever placeholder it already holds. This changes the one shared
     * options object, which every later load applies.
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

    /**
     * Holds the image and the clickable container from adapter_color_bg.
     */
    public static class BackgroundHolder extends RecyclerView.ViewHolder {
        ImageView templateImage;
        RelativeLayout viewAll;


        BackgroundHolder(View itemView) {
            super(itemView);
            templateImage = itemView.findViewById(R.id.template_image);
            viewAll = itemView.findViewById(R.id.viewAll);
        }

    }
}
