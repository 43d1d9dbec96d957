/*
 * Drives TextPosterActivity, whose word cloud is laid out on a worker thread while a progress view
 * shows. start and awaitCloud poll the main looper until the progress is gone. Any step that
 * changes the words must therefore be followed by awaitCloud before the words are read. drawnWords
 * renders the poster into a Canvas subclass that records each drawText string, which yields the
 * drawn words without comparing pixels. The tests cover adding words through the dialog, picking a
 * background colour from a bottom sheet, and saving the poster into a gallery row.
 */
package com.seldano.tupianjiawenzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPosterActivityTest {

    /** Starts the poster as home does and waits until the cloud is drawn. */
    private static FragmentActivity start() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(TextPosterActivity.class, new Intent()).setup().get();
        awaitCloud(activity);
        return activity;
    }

    /** The cloud is laid out on its own thread; the progress goes away when it is done. */
    private static void awaitCloud(Activity activity) throws InterruptedException {
        // Polls up to 500 rounds of 20 ms, about ten seconds. The asserts after the loop turn a
        // timeout into a failure rather than a hang.
        for (int i = 0; i < 500 && activity.findViewById(R.id.progress).getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_poster).getVisibility());
    }

    /** The words the poster draws. */
    private static Set<String> drawnWords(Activity activity) {
        View poster = activity.findViewById(R.id.text_poster);
        Set<String> words = new TreeSet<>();
        // Only the String overload of drawText is overridden. The TreeSet merges a word drawn more
        // than once into one entry.
        poster.draw(new Canvas(Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                words.add(text);
            }
        });
        return words;
    }

    /** Types a word into the add-text dialog and confirms it. */
    private static DialogFragment enter(FragmentActivity activity, String word) {
        activity.findViewById(R.id.add_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // the dialog opens the keyboard after 100 ms
        // Takes the first fragment, which assumes the dialog is the only fragment the activity
        // holds.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) dialog.requireView().findViewById(R.id.edit_text)).setText(word);
        dialog.requireView().findViewById(R.id.dialog_confirm).performClick();
        // Runs the tasks posted by confirm. A new cloud layout may still be running afterwards,
        // which is why callers follow with awaitCloud.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void wordsTypedReplaceTheDefaultWordAndJoinTheCloud() throws Exception {
        FragmentActivity activity = start();
        String defaultWord = activity.getString(R.string.default_word);
        // Before any input, the poster draws only the default word.
        assertEquals(Set.of(defaultWord), drawnWords(activity));

        // An empty word is refused: a toast shows, the dialog stays up, no layout starts and the
        // cloud is unchanged.
        DialogFragment empty = enter(activity, "");
        assertEquals(activity.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.getDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(Set.of(defaultWord), drawnWords(activity));
        // Confirm left the dialog open, so the test dismisses it itself.
        empty.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        enter(activity, "sun");
        awaitCloud(activity);
        // The first typed word replaces the default word rather than joining it.
        assertEquals(Set.of("sun"), drawnWords(activity));
        enter(activity, "moon");
        awaitCloud(activity);
        // Later words join the words already in the cloud.
        assertEquals(Set.of("moon", "sun"), drawnWords(activity));
    }

    @Test
    public void backgroundSheetSetsThePosterColour() throws Exception {
        FragmentActivity activity = start();
        activity.findViewById(R.id.change_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The colour grid is taken to be the first child of the material bottom sheet container.
        RecyclerView grid = (RecyclerView) ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        assertEquals(Constants.BACKGROUND_COLORS.length, grid.getAdapter().getItemCount());
        // Position 3 must become BACKGROUND_COLORS[3] as the poster's background, and picking it
        // closes the sheet.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Constants.BACKGROUND_COLORS[3], ((ColorDrawable) activity.findViewById(R.id.text_poster).getBackground()).getColor());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void saveSendsThePosterToTheGalleryAndBackCloses() throws Exception {
        FragmentActivity activity = start();
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Captures whatever the activity writes to row 1, the Uri the save is expected to produce
        // and pass on.
        shadowOf(activity.getContentResolver()).registerOutputStream(row, stored);
        activity.findViewById(R.id.save).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(row.toString(), next.getStringExtra("image_path"));
        Bitmap saved = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        View poster = activity.findViewById(R.id.text_poster);
        // The saved picture must equal the view's own bitmap pixel for pixel.
        assertTrue(saved.sameAs(((com.seldano.tupianjiawenzi.view.WordCloudView) poster).getBitmap()));
        // The poster starts on the screen's background, so no part of the picture is transparent.
        assertEquals(255, Color.alpha(saved.getPixel(0, 0)));
        // No colour was picked, so the poster's background is still page_bg.
        assertEquals(activity.getColor(R.color.page_bg), ((ColorDrawable) poster.getBackground()).getColor());

        activity.findViewById(R.id.back).performClick();
        // Back finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
