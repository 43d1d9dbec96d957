/*
 * Tests the screen that sets caption text as columns to the left and right of a picked photo,
 * using helpers shared with the top and bottom caption test. It checks the photo's width and that
 * the two columns sit beside the photo. It also checks that saving needs a photo and draws the
 * photo and both captions, and that long columns show every character and scroll.
 */
package com.seldano.tupianjiawenzi.activity;

import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.allLinesShow;
import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.captionAndStyle;
import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.centreOf;
import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.drawnIn;
import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.lowerEdgeShows;
import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.pickRedPhoto;
import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.save;
import static com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seldano.tupianjiawenzi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextToLeftRightActivityTest {

    @Test
    public void pickPhotoThenCaptionsStandAsColumnsBesideIt() throws Exception {
        Activity activity = start(AddTextToLeftRightActivity.class, false);
        pickRedPhoto(activity, false);
        View image = activity.findViewById(R.id.ivMainImage);
        // The photo takes 70 percent of the screen width, truncated: a 1080 pixel wide screen
        // gives 756.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7), image.getLayoutParams().width);
        captionAndStyle(activity, "abc", "a\nb\nc", R.id.btnAlignRight, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // The top text column ends at or before the photo's left edge, and the bottom text column
        // starts at or after its right edge, so neither overlaps the photo.
        assertTrue(activity.findViewById(R.id.tvTopText).getRight() <= image.getLeft());
        assertTrue(image.getRight() <= activity.findViewById(R.id.tvBottomText).getLeft());
    }

    @Test
    public void saveOnlyOnceAPhotoIsPicked() throws Exception {
        Activity activity = start(AddTextToLeftRightActivity.class, true);
        // Saving before any photo is picked only shows the add-image toast and starts nothing.
        activity.findViewById(R.id.right_btn).performClick();
        assertEquals(activity.getString(R.string.toast_add_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        pickRedPhoto(activity, true);
        captionAndStyle(activity, "ab", "a\nb", R.id.btnAlignLeft, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        Bitmap saved = save(activity);
        // In the saved picture the photo area's centre is red, the corner pixel at (1, 1) is
        // black, and both columns hold white text.
        assertEquals(Color.RED, centreOf(saved, activity, R.id.ivMainImage));
        assertEquals(Color.BLACK, saved.getPixel(1, 1));
        assertTrue(drawnIn(saved, activity, R.id.tvTopText, Color.WHITE));
        assertTrue(drawnIn(saved, activity, R.id.tvBottomText, Color.WHITE));
    }

    /** Columns longer than the photo, at 18sp and at 48sp, show every character, one a line, and scroll clear of the panel. */
    @Test
    public void longColumnsShowWholeAndScroll() throws Exception {
        Activity activity = start(AddTextToLeftRightActivity.class, true);
        pickRedPhoto(activity, true);
        ((EditText) activity.findViewById(R.id.etTopText)).setText("Good morning sun");
        ((EditText) activity.findViewById(R.id.etBottomText)).setText("Good morning sun");
        // Both font sizes are tried in turn on the same text, idling after each change so the
        // columns are laid out again.
        for (int progress : new int[]{6, 36}) {
            ((SeekBar) activity.findViewById(R.id.sbFontSize)).setProgress(progress);
            shadowOf(Looper.getMainLooper()).idle();
            for (int id : new int[]{R.id.tvTopText, R.id.tvBottomText}) {
                TextView column = activity.findViewById(id);
                // Good morning sun has 16 characters counting its two spaces, and one character a
                // line gives 16 lines.
                assertEquals(16, column.getLineCount());
                assertTrue(allLinesShow(column));
            }
        }
        // After both sizes, the bottom column's lower edge must still be reachable on screen.
        assertTrue(lowerEdgeShows(activity, R.id.tvBottomText));
        // A save runs last with both long columns in place.
        save(activity);
    }
}
