package com.seldano.cardmade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.jph.takephoto.model.CropOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The picture pick of cardmade's editors (TakePhoto): a copy, a 1:1 crop as the editors ask for one, a cancel, a failure. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoPickTest {

    /** A 200 x 100 PNG: blue, with a red square in the middle 100 px. */
    static File picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 50; x < 150; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the gallery pick the host started with resultCode and data; returns what the host was told. */
    static String answer(EditorHost host, int resultCode, Intent data) {
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertTrue(pick.intent.getAction(), Intent.ACTION_PICK.equals(pick.intent.getAction())
                || Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        assertEquals("image/*", pick.intent.getType());
        shadowOf(host).receiveResult(pick.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.taken.size());
        return host.taken.get(0);
    }

    @Test
    public void pickCopiesThePicture() throws Exception {
        EditorHost host = Robolectric.buildActivity(EditorHost.class).setup().get();
        File picked = picture();
        host.getTakePhoto().onPickFromGallery();

        String path = answer(host, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotEquals(picked.getAbsolutePath(), path);
        assertTrue(path.endsWith(".png"));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(path).toPath())));
    }

    @Test
    public void pickWithCropWritesTheCentredPartAtTheAspectRatio() throws Exception {
        EditorHost host = Robolectric.buildActivity(EditorHost.class).setup().get();
        File out = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        host.getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(out),
                new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create());

        String path = answer(host, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertEquals(out.getAbsolutePath(), path);
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        for (int[] p : new int[][]{{2, 2}, {97, 50}, {50, 97}}) {
            int pixel = cropped.getPixel(p[0], p[1]);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 230 && Color.blue(pixel) < 25);
        }
    }

    @Test
    public void cancelledPickIsACancelAndANonPictureAFailure() throws Exception {
        EditorHost host = Robolectric.buildActivity(EditorHost.class).setup().get();
        host.getTakePhoto().onPickFromGallery();
        assertEquals("cancel", answer(host, Activity.RESULT_CANCELED, null));

        File text = File.createTempFile("notes", ".txt");
        Files.write(text.toPath(), "no picture".getBytes());
        host.taken.clear();
        host.getTakePhoto().onPickFromGallery();
        assertEquals("fail", answer(host, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text))));
    }
}
