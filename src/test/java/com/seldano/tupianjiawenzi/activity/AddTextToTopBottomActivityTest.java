/*
 * Drives the top-and-bottom caption screen under Robolectric. Each test starts the screen with the
 * storage permission granted or denied, then feeds a red PNG to the picker's result callback. It
 * then types and styles the captions, and checks either the layout or the picture written to the
 * gallery. The helpers must run in order: start, pickRedPhoto, captions, then save. Each step
 * idles the main looper so posted work runs before its asserts. The pixel helpers read view bounds
 * inside the canvas container and use them directly as coordinates in the saved picture.
 */
package com.seldano.tupianjiawenzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.utils.GlideEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * NATIVE graphics mode gives Bitmap compress, decode and getPixel real pixel data, which every
 * colour check against the saved picture relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextToTopBottomActivityTest {

    /** Starts the screen as home does, with or without the storage permission. */
    static Activity start(Class<? extends Activity> screen, boolean permitted) {
        // The permission is set on the application shadow before the activity is built, so the
        // screen's first permission check already sees the chosen state.
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are laid out before the helpers look them up.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    static void pickRedPhoto(Activity activity, boolean permitted) throws Exception {
        // The default photo is 40 by 30 px; pickRedPhoto later checks the shown bitmap's width
        // against the 40.
        pickRedPhoto(activity, permitted, 40, 30);
    }

    /**
     * Taps "select image" (through the permission dialog when it shows) and answers the picker
     * the way PictureSelector would, with a w×h red photo.
     */
    static void pickRedPhoto(Activity activity, boolean permitted, int w, int h) throws Exception {
        // Pushes the guard's static timestamp far into the past, so this click is not taken as a
        // quick repeat of an earlier one.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L);   // the picker's double-tap guard
        activity.findViewById(R.id.select_image).performClick();
        // getLatestAlertDialog gives null when no dialog has been shown, so the assert ties a
        // visible dialog exactly to a denied permission.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(!permitted, dialog != null);
        if (!permitted) {
            // While the dialog waits, nothing may have started yet; peek leaves the queue
            // untouched, so the picker launch is still there for getNextStartedActivity below.
            assertNull(shadowOf(activity).peekNextStartedActivity());
            assertEquals(activity.getString(R.string.dialog_permission_storage_msg), shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs the work posted by the positive button, so the picker launch is queued
            // before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The open selector's config comes from the SelectorProviders singleton; the limit of 1
        // matches the single-item result list built below.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertTrue(config.imageEngine instanceof GlideEngine);
        assertEquals(1, config.maxSelectNum);
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap red = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A lossless PNG in the cache dir, so the screen decodes pure red pixels, exactly w by h.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the result listener directly with a LocalMedia that carries only the real path,
        // then idles so the screen loads it.
        config.onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
        // Once a photo is loaded, the empty-state chooser hides and the editing panel shows. A
        // shown bitmap width equal to w (40 for the default call) shows the file was decoded at
        // full width.
        assertEquals(View.GONE, activity.findViewById(R.id.select_image_all).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomPanel).getVisibility());
        assertEquals(w, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivMainImage)).getDrawable()).getBitmap().getWidth());
    }

    /** Captions typed, then the size bar, the alignment toggles and a swatch, as the screen shows them. */
    static void captionAndStyle(Activity activity, String top, String shownTop, int alignId, int gravity) {
        TextView tvTop = activity.findViewById(R.id.tvTopText);
        TextView tvBottom = activity.findViewById(R.id.tvBottomText);
        // Before anything is typed, the top caption view is hidden; its visibility follows whether
        // its EditText is empty.
        assertEquals(View.GONE, tvTop.getVisibility());
        ((EditText) activity.findViewById(R.id.etTopText)).setText(top);
        ((EditText) activity.findViewById(R.id.etBottomText)).setText("b");
        // shownTop lets a caller expect a caption shown differently from what was typed; both
        // tests here pass the same string.
        assertEquals(View.VISIBLE, tvTop.getVisibility());
        assertEquals(shownTop, tvTop.getText().toString());
        assertEquals(View.VISIBLE, tvBottom.getVisibility());
        ((EditText) activity.findViewById(R.id.etTopText)).setText("");
        assertEquals(View.GONE, tvTop.getVisibility());
        ((EditText) activity.findViewById(R.id.etTopText)).setText(top);

        ((SeekBar) activity.findViewById(R.id.sbFontSize)).setProgress(20);
        assertEquals(32f, tvTop.getTextSize(), 0.01f);   // 12 + 20 sp, at density 1
        assertEquals(32f, tvBottom.getTextSize(), 0.01f);
        // alignId is a toggle button id, and gravity is what both captions must then carry, e.g.
        // btnAlignLeft gives START | CENTER_VERTICAL.
        activity.findViewById(alignId).performClick();
        assertEquals(gravity, tvTop.getGravity());
        assertEquals(gravity, tvBottom.getGravity());
        ViewGroup swatches = activity.findViewById(R.id.colorList);
        assertEquals(30, swatches.getChildCount());
        // One swatch tap sets the container background and the text colour of both captions
        // together.
        swatches.getChildAt(1).performClick();   // black with white text
        assertEquals(Color.BLACK, ((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.canvasContainer).getBackground()).getColor());
        assertEquals(Color.WHITE, tvTop.getCurrentTextColor());
        assertEquals(Color.WHITE, tvBottom.getCurrentTextColor());
        // Lets any layout posted by the style changes settle before sizes are measured or the save
        // draws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses save and returns the picture stored under the URI handed to the save screen. */
    static Bitmap save(Activity activity) {
        // The screen's insert into MediaStore is expected to get row id 1; registering a stream
        // for that URI captures the bytes it writes.
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(row, stored);
        activity.findViewById(R.id.right_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The save screen gets the content URI as a string under image_path.
        assertEquals(row.toString(), next.getStringExtra("image_path"));
        // The stored bytes must decode to exactly the container's laid-out size, so the picture is
        // the container drawn 1:1.
        Bitmap saved = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        View container = activity.findViewById(R.id.canvasContainer);
        assertEquals(container.getWidth(), saved.getWidth());
        assertEquals(container.getHeight(), saved.getHeight());
        return saved;
    }

    /** Colour at the centre of a view of the container, in the saved picture. */
    static int centreOf(Bitmap saved, Activity activity, int id) {
        View v = activity.findViewById(id);
        // getLeft and getTop are relative to the view's parent, so the point maps into the picture
        // only for direct children of the canvas container.
        return saved.getPixel(v.getLeft() + v.getWidth() / 2, v.getTop() + v.getHeight() / 2);
    }

    /** Whether any pixel of the view's area in the saved picture has the given colour. */
    static boolean drawnIn(Bitmap saved, Activity activity, int id, int color) {
        View v = activity.findViewById(id);
        // Scans the view's rectangle and stops at the first exact ARGB match; anti-aliased pixels
        // don't count, so at least one fully coloured pixel is needed.
        for (int x = v.getLeft(); x < v.getRight(); x++) {
            for (int y = v.getTop(); y < v.getBottom(); y++) {
                if (saved.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    /** Whether the text view is tall enough for all of its lines. */
    static boolean allLinesShow(TextView v) {
        // The view must be at least as tall as the text layout plus top and bottom padding; a
        // caption clipped to fewer lines fails.
        return v.getHeight() >= v.getLayout().getHeight() + v.getTotalPaddingTop() + v.getTotalPaddingBottom();
    }

    /** Brings the lower edge of the view into sight, as scrolling would, and tells whether it is then clear of the bottom panel. */
    static boolean lowerEdgeShows(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Asks the parents to bring the view's last pixel row into sight at once (immediate true),
        // without animation.
        v.requestRectangleOnScreen(new Rect(0, v.getHeight() - 1, v.getWidth(), v.getHeight()), true);
        int[] edge = new int[2];
        int[] panel = new int[2];
        v.getLocationOnScreen(edge);
        activity.findViewById(R.id.bottomPanel).getLocationOnScreen(panel);
        // Compares the screen y of the view's bottom with the panel's top; touching exactly counts
        // as clear.
        return edge[1] + v.getHeight() <= panel[1];
    }

    @Test
    public void pickPhotoWithoutPermissionThenCaptionAboveAndBelow() throws Exception {
        // Denied permission, so the rationale dialog path runs before the picker opens.
        Activity activity = start(AddTextToTopBottomActivity.class, false);
        pickRedPhoto(activity, false);
        captionAndStyle(activity, "top", "top", R.id.btnAlignLeft, Gravity.START | Gravity.CENTER_VERTICAL);
        View top = activity.findViewById(R.id.tvTopText);
        View image = activity.findViewById(R.id.ivMainImage);
        View bottom = activity.findViewById(R.id.tvBottomText);
        // Checks vertical order only: the top caption ends above the image, and the image ends
        // above the bottom caption.
        assertTrue(top.getBottom() <= image.getTop() && image.getBottom() <= bottom.getTop());
    }

    @Test
    public void saveDrawsPhotoAndCaptionsIntoTheGallery() throws Exception {
        Activity activity = start(AddTextToTopBottomActivity.class, true);
        pickRedPhoto(activity, true);
        captionAndStyle(activity, "top", "top", R.id.btnAlignCenter, Gravity.CENTER);
        Bitmap saved = save(activity);
        // The image's centre is red, and pixel (1,1) holds the black background from swatch 1.
        assertEquals(Color.RED, centreOf(saved, activity, R.id.ivMainImage));
        assertEquals(Color.BLACK, saved.getPixel(1, 1));
        assertTrue(drawnIn(saved, activity, R.id.tvTopText, Color.WHITE));
        assertTrue(drawnIn(saved, activity, R.id.tvBottomText, Color.WHITE));
    }

    /** A caption wider than the photo keeps all its lines; below a tall photo the canvas scrolls clear of the panel. */
    @Test
    public void longCaptionShowsWholeAndTallCanvasScrolls() throws Exception {
        Activity activity = start(AddTextToTopBottomActivity.class, true);
        // A 900 by 1400 photo, far larger than the default, so the canvas outgrows the room above
        // the panel.
        pickRedPhoto(activity, true, 900, 1400);
        ((EditText) activity.findViewById(R.id.etTopText)).setText("A caption far wider than the photo below it");
        ((EditText) activity.findViewById(R.id.etBottomText)).setText("end");
        // Runs the text watchers' posted layout before lines and positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView top = activity.findViewById(R.id.tvTopText);
        // More than one line shows the caption wraps within the canvas instead of running past it.
        assertTrue(top.getLineCount() > 1);
        assertTrue(allLinesShow(top));
        assertTrue(lowerEdgeShows(activity, R.id.tvBottomText));
        // Saving still has to produce a picture the size of the whole container, not just the part
        // on screen.
        save(activity);
    }

    @Test
    public void saveBeforePickingShowsToastAndSavesNothing() {
        Activity activity = start(AddTextToTopBottomActivity.class, true);
        // Save is pressed with no photo picked.
        activity.findViewById(R.id.right_btn).performClick();
        assertEquals(activity.getString(R.string.toast_add_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No insert reached the content resolver, so nothing was written to the gallery.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }
}
