// Stand-in for the TakePhoto library (com.jph.takephoto), which cannot be had here: a host screen
// whose getTakePhoto() picks pictures (TakePhotoImpl) and reports them to its take* methods,
// which subclasses override.
package com.jph.takephoto.app;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.jph.takephoto.model.TResult;

/**
 * This stub saves no instance state, so if the screen is rebuilt during a pick, the crop settings
 * are lost and the picture is copied instead of cropped; TakePhoto's activity saves them.
 */
public class TakePhotoFragmentActivity extends FragmentActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
