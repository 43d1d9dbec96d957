/*
 * Opens PictureSelector's gallery for images only, with GlideEngine loading the thumbnails.
 * Selections are handed straight to the stored listener through forResult. The limit and the
 * listener are kept between calls, so one helper can be reused for several picks.
 */
package com.seldano.tupianjiawenzi.utils;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/** Opens PictureSelector's gallery for pictures; the choice goes to the OnSelectListener. */
public class ImageSelectHelper {
    /**
     * Null until set; selectImage(Activity) passes whatever is stored, so set it first or use the
     * two-argument form.
     */
    private OnSelectListener onSelectListener;
    /**
     * One picture per pick unless setMaxSelectNum changes it.
     */
    private int maxSelectNum = 1;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void selectImage(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .forResult(onSelectListener);
    }

    /**
     * The listener stays stored, so later calls to selectImage(Activity) report to it as well.
     */
    public void selectImage(Activity activity, OnSelectListener onSelectListener) {
        setOnSelectListener(onSelectListener);
        selectImage(activity);
    }

    /** onResult(ArrayList<LocalMedia>) with the picked pictures, or onCancel(). */
    public interface OnSelectListener extends OnResultCallbackListener<LocalMedia> {
    }
}
