/*
 * Opens SaveSuccessActivity the way the editors do, with an image_path extra naming a gallery row,
 * and checks what it shows and where its buttons lead. open serves a small blue PNG for that row
 * from the shadow content resolver. It then polls until Glide has set the image, because decoding
 * happens off the main thread. The tests read started intents from the shadow activity in the
 * order the buttons are pressed. The ad test sets the ads preference before a second open to see
 * whether an interstitial is requested.
 */
package com.seldano.tupianjiawenzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldano.tupianjiawenzi.MainActivity;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveSuccessActivityTest {
    /**
     * Row 1 of the external images table. The same Uri is served to the screen and expected back
     * in the share intent.
     */
    private static final Uri SAVED = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);

    /** Opens the screen as the editors do, for a blue picture stored in the gallery under SAVED. */
    private Activity open() throws InterruptedException {
        Bitmap blue = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(SAVED, () -> new ByteArrayInputStream(png.toByteArray()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveSuccessActivity.class)
                .putExtra("image_path", SAVED.toString());
        Activity activity = Robolectric.buildActivity(SaveSuccessActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.iv_saved_image);
        // Runs up to 250 rounds of 20 ms, about five seconds, idling the main looper between
        // sleeps.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {   // Glide decodes on its own threads
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void showsSavedPictureAndTime() throws Exception {
        // The shown time must be today's date in this pattern, a space and two-digit hours and
        // minutes.
        String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());
        Activity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.tv_time)).getText().toString().matches(today + " \\d\\d:\\d\\d"));
        Drawable shown = ((ImageView) activity.findViewById(R.id.iv_saved_image)).getDrawable();
        // Draws the shown drawable into a bitmap of its own, so no particular drawable type is
        // assumed.
        Bitmap drawn = Bitmap.createBitmap(shown.getIntrinsicWidth(), shown.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        shown.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
        shown.draw(new Canvas(drawn));
        // The centre pixel of the shown picture must be the blue that was served.
        assertEquals(Color.BLUE, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    @Test
    public void opensGallerySharesGoesHomeAndToHistory() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.btn_open_gallery).performClick();
        // Each getNextStartedActivity call removes the oldest started intent, so the checks follow
        // the click order.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        activity.findViewById(R.id.btn_share_image).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual share intent is wrapped inside the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(SAVED, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the content Uri.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        activity.findViewById(R.id.btn_save_history).performClick();
        assertEquals(DraftActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // History opens DraftActivity and keeps this screen open.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_back_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home clears the stack above MainActivity and reuses it, and this screen then finishes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialIsAskedOnlyWithTheAdsFlagAndNoneComes() throws Exception {
        // The first open runs with the ads preference unset, and the tag must log nothing.
        open();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("SaveSuccessActivity").isEmpty());

        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).put("ads", true);
        Activity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        // With ads on, the second log entry for the tag must be the no-ad callback. Index 1
        // assumes exactly one earlier entry.
        assertEquals("onNoAD:no ad (stand-in)", ShadowLog.getLogsForTag("SaveSuccessActivity").get(1).msg);
        assertFalse(activity.isFinishing());
        // With no ad shown, the screen stays open and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
