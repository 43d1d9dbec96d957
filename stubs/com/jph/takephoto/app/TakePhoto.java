// Stand-in for the TakePhoto library (com.jph.takephoto), which cannot be had here: picks a picture
// from the gallery, optionally cropped, and reports it to a TakeResultListener (TakePhotoImpl).
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** Picks a picture; takeSuccess gets a copy of it in the app's cache. */
    void onPickFromGallery();

    /** Picks a picture and crops it to the options' aspect ratio into outPutUri (a file Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** The host hands on its results; false when the result is not the pick's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
