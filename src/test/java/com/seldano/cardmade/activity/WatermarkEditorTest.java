/*
 * Follows the watermark path from the home screen's text_watermark tile. Picking a photo opens
 * ShuiyingDetailActivity, where an address component and a label are added. The address is then
 * edited again by double tap, and the result is saved and shown by SaveSuccessActivity. A second
 * test checks that cancelling the picker starts nothing. The static helpers placed, doubleTap and
 * type are shared with the other editor tests in this package.
 */
package com.seldano.cardmade.activity;

import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.answer;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.idle;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.open;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.openPicker;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.pick;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.png;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldano.cardmade.R;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.tupianjiawenzi.MainActivity;
import com.seldano.tupianjiawenzi.activity.SaveSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** The home's watermark tile and the watermark editor it opens (ShuiyingDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkEditorTest {

    /** The views the editor placed over the picture, oldest first. */
    static View placed(Activity editor, int index) {
        // Child 0 of the PhotoEditorView is the photo source, so placed views start at child 1;
        // getChildAt gives null when fewer views were placed.
        return ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getChildAt(index + 1);
    }

    static void doubleTap(View view) {
        // Two taps at (1, 1), each lasting 10 ms and starting 100 ms apart, close enough for a
        // double-tap detector to join them.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        idle();
    }

    /**
     * The id must belong to an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void tilePicksAPhotoAndTheEditorAddsTextAndLabelSavesAndShowsTheSavedPicture() throws Exception {
        EditorPartsTest.deviceStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the picture selector from the tile and picks a 300 x 200 blue PNG through it.
        openPicker(home.findViewById(R.id.text_watermark));
        String photo = png(300, 200, Color.BLUE);
        pick(photo);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ShuiyingDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The picked path is passed unchanged as both makeUrl and imageTwoUrl.
        assertEquals(photo, intent.getStringExtra("makeUrl"));
        assertEquals(photo, intent.getStringExtra("imageTwoUrl"));

        Activity editor = Robolectric.buildActivity(ShuiyingDetailActivity.class, intent).setup().get();
        idle();
        Activity component = open(editor, R.id.bt_add_component, ComponentActivity.class);
        type(component, R.id.city, "浙江");
        type(component, R.id.district, "杭州");
        // The city and district typed in ComponentActivity become one text, joined by a newline.
        component.findViewById(R.id.add_address).performClick();
        answer(editor, component);
        TextView address = (TextView) placed(editor, 0);
        assertEquals("浙江\n杭州", address.getText().toString());

        Activity labels = open(editor, R.id.bt_add_text, LabelActivity.class);
        GridView grid = labels.findViewById(R.id.grid);
        // Grid position 1 is used here, and the label is placed later, hence the waitFor.
        grid.performItemClick(null, 1, 1);
        answer(editor, labels);
        waitFor(() -> placed(editor, 1) instanceof ImageView);
        assertTrue(placed(editor, 1) instanceof ImageView);

        // Double-tapping the address starts EditTextActivity for result, filled with the view's
        // current text.
        doubleTap(address);
        Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(EditTextActivity.class.getName(), edit.getComponent().getClassName());
        Activity text = Robolectric.buildActivity(EditTextActivity.class, edit).setup().get();
        assertEquals("浙江\n杭州", ((EditText) text.findViewById(R.id.edit_text)).getText().toString());
        type(text, R.id.edit_text, "西湖");
        text.findViewById(R.id.confirm).performClick();
        answer(editor, text);
        // The edit replaces the text of the same view rather than placing another.
        assertEquals("西湖", address.getText().toString());

        editor.findViewById(R.id.bt_save_image).performClick();
        idle();
        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), saved.getComponent().getClassName());
        Uri uri = Uri.parse(saved.getStringExtra("image_path"));
        assertEquals("content", uri.getScheme());
        // Exactly one file may exist in the storage folder, and the content URI given to
        // SaveSuccessActivity must end with that file's name.
        File[] pictures = new File(FileUtil.getStoragePath()).listFiles();
        assertEquals(1, pictures.length);
        assertTrue("the save screen shows the saved file, not a gallery copy", uri.getPath().endsWith("/" + pictures[0].getName()));
        ImageView source = ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource();
        Bitmap picture = BitmapFactory.decodeFile(pictures[0].getAbsolutePath());
        assertEquals(source.getWidth(), picture.getWidth());
        assertEquals("the photo's height, with no band", source.getHeight(), picture.getHeight());
        Activity success = Robolectric.buildActivity(SaveSuccessActivity.class, saved).setup().get();
        ImageView shown = success.findViewById(com.seldano.tupianjiawenzi.R.id.iv_saved_image);
        // The save screen fills its ImageView later, so waitFor polls until a drawable is set.
        waitFor(() -> shown.getDrawable() != null);
        assertTrue(shown.getDrawable() != null);
    }

    @Test
    public void aCancelledPickOpensNothing() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        openPicker(home.findViewById(R.id.text_watermark));
        // Clears the intents recorded so far, so the null check below sees only activities started
        // after the cancel.
        shadowOf(home).clearNextStartedActivities();
        // Calls the selector's cancel callback directly through its shared config, as if the user
        // had backed out of the picker.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
