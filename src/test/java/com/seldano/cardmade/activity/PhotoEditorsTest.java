/*
 * Drives two cardmade editors end to end: DiyEditImageActivity over a generated blue photo, and
 * WenZiTupianDetailActivity over a chosen background colour. Both go through
 * addTextAndLabelAndSave, which adds a typed text, then a picture label, and saves. It then
 * decodes the picture from the content URI passed to SaveSuccessActivity, so the checks are made
 * on real saved pixels. Further tests cover a permission result with no grants, resizing with
 * nothing selected, and the blur radius being closed for a signed-up user who is not VIP. Every
 * test starts with storage granted and device-like storage roots.
 */
package com.seldano.cardmade.activity;

import static com.seldano.cardmade.activity.WatermarkEditorTest.placed;
import static com.seldano.cardmade.activity.WatermarkEditorTest.type;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.answer;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.idle;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.open;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.png;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.bean.User;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.seldano.tupianjiawenzi.activity.SaveSuccessActivity;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** cardmade's text-on-photo editor (DiyEditImageActivity) and text-on-colour editor (WenZiTupianDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorsTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saved pictures are read back by content URI, so FileProvider must resolve the
        // device-like roots.
        EditorPartsTest.deviceStorage();
    }

    /**
     * Opens the photo editor with photo as both imageTwoUrl and makeUrl, then idles so loading has
     * finished.
     */
    private static Activity photoEditor(String photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiyEditImageActivity.class)
                .putExtra("imageTwoUrl", photo).putExtra("makeUrl", photo).putExtra("yuantu", 4);
        Activity editor = Robolectric.buildActivity(DiyEditImageActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /** Adds a text through EditTextActivity (an empty one is refused first) and a picture label, saves, and returns the saved picture. */
    private static Bitmap addTextAndLabelAndSave(Activity editor, int placedBefore) throws Exception {
        Activity text = open(editor, R.id.bt_add_text, EditTextActivity.class);
        // Confirming with the box still empty must only show the please_input_content toast and
        // leave EditTextActivity open.
        text.findViewById(R.id.confirm).performClick();
        assertEquals(text.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        type(text, R.id.edit_text, "早安");
        text.findViewById(R.id.confirm).performClick();
        answer(editor, text);
        // placedBefore counts the views already over the photo, so the text lands at that index
        // and the label right after it.
        assertEquals("早安", ((TextView) placed(editor, placedBefore)).getText().toString());

        // Opens the label screen and picks the first label in its grid.
        Activity labels = open(editor, R.id.bt_add_label, ImageLabelActivity.class);
        ((GridView) labels.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        answer(editor, labels);
        // The label is placed later, so waitFor polls until an ImageView appears at the next
        // index.
        waitFor(() -> placed(editor, placedBefore + 1) instanceof ImageView);
        assertTrue(placed(editor, placedBefore + 1) instanceof ImageView);

        editor.findViewById(R.id.bt_save_image).performClick();
        idle();
        // The save starts SaveSuccessActivity, and its image_path extra is a URI string opened
        // through the content resolver.
        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), saved.getComponent().getClassName());
        try (InputStream in = editor.getContentResolver().openInputStream(Uri.parse(saved.getStringExtra("image_path")))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void photoEditorAddsTextAndLabelOverThePhotoAndSaves() throws Exception {
        Activity editor = photoEditor(png(300, 200, Color.BLUE));
        Bitmap picture = addTextAndLabelAndSave(editor, 0);
        ImageView photo = ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource();
        // The saved picture matches the photo view exactly in width and height, with nothing added
        // below it.
        assertEquals(photo.getWidth(), picture.getWidth());
        assertEquals("the photo's height, with no band", photo.getHeight(), picture.getHeight());
        // Two pixels in from the left at mid height must still be nearly pure blue, allowing small
        // channel drift.
        int edge = picture.getPixel(2, picture.getHeight() / 2);
        assertTrue(Color.blue(edge) > 240 && Color.red(edge) < 15 && Color.green(edge) < 15);
    }

    @Test
    public void colourEditorTakesABackgroundColourAndArtTextAddsTextAndLabelAndSaves() throws Exception {
        Activity editor = Robolectric.buildActivity(WenZiTupianDetailActivity.class).setup().get();
        idle();
        editor.findViewById(R.id.bt_add_icon).performClick();
        idle();
        GridView colours = EditorPartsTest.find((ViewGroup) editor.getWindow().getDecorView(), GridView.class);
        // Picks grid position 2 in the colour grid that bt_add_icon shows; the source background
        // must become colorsBG[2].
        colours.performItemClick(null, 2, 2);
        idle();
        ImageView source = ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource();
        assertEquals(editor.getColor(ColorGridAdapter.colorsBG[2]), ((ColorDrawable) source.getBackground()).getColor());

        Activity art = open(editor, R.id.bt_add_art_text, ColorTextActivity.class);
        // Saves the art text unchanged and waits for ColorTextActivity to finish before handing
        // its result back.
        art.findViewById(com.seldano.tupianjiawenzi.R.id.save).performClick();
        waitFor(art::isFinishing);
        answer(editor, art);
        waitFor(() -> placed(editor, 0) instanceof ImageView);
        assertTrue(placed(editor, 0) instanceof ImageView);

        // The art text occupies index 0, so the text and label go to indices 1 and 2.
        Bitmap picture = addTextAndLabelAndSave(editor, 1);
        int corner = picture.getPixel(2, 2);
        // The 0xF0F0F0 mask drops alpha and each channel's low four bits, so small colour drift
        // still matches; for example 0x3A7BC1 and 0x3C7FC4 both give 0x3070C0.
        assertEquals(editor.getColor(ColorGridAdapter.colorsBG[2]) & 0xF0F0F0, corner & 0xF0F0F0);
    }

    @Test
    public void colourEditorTakesAnInterruptedPermissionRequestAsRefused() {
        Activity editor = Robolectric.buildActivity(WenZiTupianDetailActivity.class).setup().get();
        // Request code 2 with empty permission and result arrays must be taken as a refusal and
        // answered with the refusal toast.
        editor.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertEquals("您拒绝了储存权限,该功能将受限制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scalingWithNothingSelectedOnlySaysSo() throws Exception {
        Activity editor = photoEditor(png(300, 200, Color.BLUE));
        SeekBar size = editor.findViewById(R.id.vertical_text_size_seekbar);
        // setProgress alone fires the size listener; with nothing selected, the only effect must
        // be the not_select_view toast.
        size.setProgress(80);
        assertEquals(editor.getString(R.string.not_select_view), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blurRadiusStaysClosedToASignedInUserWhoIsNotVip() throws Exception {
        // Signs up a user through Bmob and idles; the callback ignores the outcome, and the test
        // relies on this user not being VIP.
        User user = new User();
        user.setUsername("mei");
        user.setPassword("secret");
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User signedIn, BmobException e) {
            }
        });
        idle();
        Activity editor = photoEditor(png(300, 200, Color.BLUE));
        // Stores "ads" as "on" in the editor's shared preferences before the blur opens.
        new SharedPreferencesUtil(editor).put("ads", "on");
        ImageView source = ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource();
        Drawable photo = source.getDrawable();
        // In this editor bt_add_icon replaces the photo with a blurred one; waitFor holds until
        // the source drawable changes.
        editor.findViewById(R.id.bt_add_icon).performClick();
        waitFor(() -> source.getDrawable() != photo);
        Drawable blurred = source.getDrawable();

        SeekBar radius = editor.findViewById(R.id.seek_bar);
        // Presses the radius bar at its centre and lifts at 90% of its width, which would raise
        // the radius.
        long t = SystemClock.uptimeMillis();
        radius.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, radius.getWidth() / 2f, radius.getHeight() / 2f, 0));
        radius.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, radius.getWidth() * 0.9f, radius.getHeight() / 2f, 0));
        idle();
        // The 300 ms sleep between two idles gives any delayed blur work time to run before the
        // drawable is compared.
        Thread.sleep(300);
        idle();
        // The very same blurred drawable means the new radius was not applied.
        assertSame(blurred, source.getDrawable());
        cn.pedant.SweetAlert.SweetAlertDialog upgrade = (cn.pedant.SweetAlert.SweetAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        // Confirming the upgrade dialog must open GoumaiActivity.
        upgrade.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(GoumaiActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
