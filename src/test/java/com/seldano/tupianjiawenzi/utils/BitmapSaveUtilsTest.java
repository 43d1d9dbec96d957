/*
 * Checks, under Robolectric with native graphics, that saving a bitmap to the gallery inserts a
 * row into the media store's external images and writes to that row's stream an image that decodes
 * to exactly the same pixels.
 */
package com.seldano.tupianjiawenzi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapSaveUtilsTest {

    /** The picture goes into the media store's images, and what is stored under the URI is that picture. */
    @Test
    public void savedPictureIsStoredUnderItsUri() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowContentResolver media = shadowOf(context.getContentResolver());
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The shadow resolver gives the next insert the id 1, so the row's URI is known before the
        // save and its output stream can be captured in memory.
        media.setNextDatabaseIdForInserts(1);
        media.registerOutputStream(row, stored);
        // A 4×3 picture, red except one blue pixel at (1,2), so a stored copy that is cropped,
        // flipped either way or recoloured fails the comparison.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.setPixel(1, 2, Color.BLUE);

        assertEquals(row, BitmapSaveUtils.saveBitmapToGallery(context, bitmap));
        // sameAs needs equal size, config and every pixel; the decoded copy comes from the bytes
        // written under the returned URI.
        assertTrue(bitmap.sameAs(BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size())));
    }
}
