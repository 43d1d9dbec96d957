/*
 * Lists saved drafts from the DraftInfo list given at construction. Each row shows a rounded
 * thumbnail loaded from the draft's temp path and a create-at date. Tapping a row opens
 * MakerDetaliActivity with from_draft and the draft's JSON file path. Tapping the delete icon
 * shows a SweetAlertDialog. Confirming it deletes the JSON file, removes the entry from the list
 * the caller passed in, and refreshes the whole grid.
 */
package com.seldano.tupianjiawenzi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.bean.DraftInfo;
import com.seldano.tupianjiawenzi.utils.FileUtil;
import com.seldano.tupianjiawenzi.utils.GlideRoundTransform;
import com.seldano.tupianjiawenzi.utils.PreferencesUtil;

import java.util.ArrayList;

public class DesignAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    /**
     * This is the caller's own list, so deleting here removes the entry from it directly.
     */
    private ArrayList<DraftInfo> infos;
    private Context context;
    RequestOptions myOptions;
    private PreferencesUtil sharedPreferencesUtil;

    public DesignAdapter(Context context, ArrayList<DraftInfo> infos) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
        // Centre-crops each thumbnail, then applies GlideRoundTransform with 10 as its argument.
        myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 10));

        sharedPreferencesUtil = new PreferencesUtil(context);
    }


    @Override
    public int getItemCount() {

        // infos must be non-null; it is used as given by the constructor.
        return infos.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        return new DraftHolder(mLayoutInflater.inflate(R.layout.adapter_draft_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        DraftHolder draftHolder = (DraftHolder) holder;
        final DraftInfo draftInfo = infos.get(position);
        final String path = draftInfo.getTempPath();
        Glide.with(context).load(path)
                .apply(myOptions).into(draftHolder.templateImage);
        String createAt = context.getResources().getString(R.string.create_at);
        // The create_at string is a prefix, joined to the draft's date with no separator added.
        draftHolder.date.setText(createAt + draftInfo.getDate());
        // Positions are stored as tags and read on click. After a delete, notifyDataSetChanged
        // rebinds every row, so the tags follow the shortened list.
        draftHolder.viewAll.setTag(position);
        draftHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                DraftInfo draftInfo = infos.get(position);
                Intent intent = new Intent(context, MakerDetaliActivity.class);
                intent.putExtra("from", "from_draft");
                intent.putExtra("txt_path", draftInfo.getJsonFilePath());
                context.startActivity(intent);

            }
        });
        draftHolder.deleteIV.setTag(position);
        draftHolder.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();

                showDeleteDialog(pos);

            }
        });

    }

    /**
     * The position is captured when the dialog is built. Cancel only dismisses the dialog; confirm
     * does the deletion.
     */
    private void showDeleteDialog(final int position) {
        final SweetAlertDialog deleteDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        deleteDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
        deleteDialog.setTitleText(context.getResources().getString(R.string.delete_confirm));
        deleteDialog.setCancelable(true);
        deleteDialog.setCancelButton(R.string.dialog_cancel, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                deleteDialog.dismissWithAnimation();
            }
        });
        deleteDialog.setConfirmButton(R.string.dialog_confirm, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The JSON path is read from the entry, so the file is deleted before that entry
                // is removed from the list.
                FileUtil.deleteFile(infos.get(position).getJsonFilePath());
                infos.remove(position);
                deleteDialog.dismissWithAnimation();
                // Rebinds every row, which also refreshes the position tags of rows below the
                // removed one.
                notifyDataSetChanged();
            }
        });
        deleteDialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Views from adapter_draft_poster: thumbnail, clickable container, delete icon and date.
     */
    public static class DraftHolder extends RecyclerView.ViewHolder {
        ImageView templateImage;
        RelativeLayout viewAll;
        ImageView deleteIV;
        TextView date;

        DraftHolder(View itemView) {
            super(itemView);
            templateImage = itemView.findViewById(R.id.template_image);
            viewAll = itemView.findViewById(R.id.viewAll);
            date = itemView.findViewById(R.id.date);
            deleteIV = itemView.findViewById(R.id.draft_delete);
        }

    }

}
