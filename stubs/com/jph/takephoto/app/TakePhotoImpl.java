// Stand-in for the TakePhoto library (com.jph.takephoto), which cannot be had here. A pick starts the
// system's picture pick (ACTION_PICK, or GET_CONTENT where nothing answers ACTION_PICK); the picked
// picture is copied into the app's cache, or cropped (the largest centred part at the aspect ratio
// asked for) into the given file, and reported through the listener: takeSuccess with the file's
// path, takeCancel when the pick was cancelled, takeFail when no picture could be read or written.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TakePhotoImpl implements TakePhoto {
    static final int PICK_REQUEST = 0x3001;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    private void pick(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
        try {
            activity.startActivityForResult(intent, PICK_REQUEST);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(null), e.toString());
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
        } else if (data == null || data.getData() == null) {
            listener.takeFail(new TResult(null), "no picture was picked");
        } else {
            try {
                File file = cropOptions == null ? copy(data.getData()) : crop(data.getData());
                listener.takeSuccess(new TResult(new TImage(file.getAbsolutePath())));
            } catch (IOException | RuntimeException e) {
                listener.takeFail(new TResult(null), e.toString());
            }
        }
        return true;
    }

    private InputStream open(Uri picked) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(picked);
        if (in == null) {
            throw new IOException("cannot read " + picked);
        }
        return in;
    }

    /** A copy of the picture, named for its type; anything that is no picture is refused. */
    private File copy(Uri picked) throws IOException {
        File file = newFile("pick_");
        try (InputStream in = open(picked)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outMimeType == null) {
            file.delete();
            throw new IOException("not a picture: " + picked);
        }
        File named = new File(file.getPath() + "." + bounds.outMimeType.substring(bounds.outMimeType.indexOf('/') + 1));
        return file.renameTo(named) ? named : file;
    }

    /**
     * This stub shows no crop screen: it cuts the centred part at the asked ratio without the
     * user, whereas TakePhoto opens its own or the system's crop screen, where the user chooses
     * the area.
     */
    private File crop(Uri picked) throws IOException {
        Bitmap bitmap;
        try (InputStream in = open(picked)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + picked);
        }
        int x = cropOptions.getAspectX();
        int y = cropOptions.getAspectY();
        if (x > 0 && y > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if ((long) width * y > (long) height * x) {
                width = (int) Math.max(1, (long) height * x / y);
            } else {
                height = (int) Math.max(1, (long) width * y / x);
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        File file = outPutUri != null && "file".equals(outPutUri.getScheme()) ? new File(outPutUri.getPath()) : newFile("crop_");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private File newFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis());
    }
}
