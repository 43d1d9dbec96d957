/*
 * Covers the editor's save path: the canvas is written to the gallery, the save screen is opened
 * with the saved row, and a draft is written that reopens with the same size, background and
 * stickers. save() catches the gallery write by giving the media content resolver a stream for row
 * 1 before clicking save. reopen() expects exactly one draft file and starts the editor from it as
 * the draft grid would. Sticker placement is compared through the nine values of each sticker's
 * matrix.
 */
package com.seldano.tupianjiawenzi.activity;

import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.fragment.ColorBackgroundFragment;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.FileUtil;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/** The editor's save: to the gallery, the save screen, the draft that reopens with the canvas as saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerDetaliSaveTest {

    /** Clicks save; returns the picture the gallery got, checks the save screen shows it. */
    static Bitmap save(MakerDetaliActivity editor) {
        ShadowContentResolver media = shadowOf(editor.getContentResolver());
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Whatever the editor writes into the first gallery row lands in stored, which is decoded
        // to the saved picture at the end.
        media.registerOutputStream(row, stored);
        shadowOf(editor).clearNextStartedActivities();
        click(editor, R.id.save);
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), shown.getComponent().getClassName());
        // The save screen gets the gallery row's content URI as its image path, not a file path.
        assertEquals(row.toString(), shown.getStringExtra("image_path"));
        return BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
    }

    /** The one draft written, opened as the draft grid opens it. */
    static MakerDetaliActivity reopen() {
        // Only one draft may exist, so this works once per test, after a single save.
        File[] drafts = new File(FileUtil.getDraftPath()).listFiles();
        assertEquals(1, drafts.length);
        return start(editor("from_draft").putExtra("txt_path", drafts[0].getAbsolutePath()));
    }

    static float[] values(Sticker sticker) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        return values;
    }

    @Test
    public void savedCanvasGoesToGalleryAndItsDraftReopensAsSaved() throws Exception {
        MakerDetaliActivity editor = canvas();
        BackgroundActivity screen = open(editor, R.id.add_bg, BackgroundActivity.class);
        clickItem(MakerDetaliPictureTest.tab(screen, 0, ColorBackgroundFragment.class), 3);
        answer(editor, screen);
        // The stacked text is added first, so it is sticker 0 and the photo becomes sticker 1.
        MakerDetaliTextTest.addText(editor, "竖排", true, 5);
        openPicker(editor.findViewById(R.id.add_image));
        pick(png(100, 60, Color.RED));
        Sticker photo = stickers(editor).get(1);
        // Moves the photo's centre to (60, 200), a point the saved picture is then read at.
        touch(editor, centre(photo), new float[]{60, 200});

        Bitmap saved = save(editor);
        assertEquals(256, saved.getWidth());
        assertEquals(256, saved.getHeight());
        // The saved file has the canvas's 256 x 256 size, and the moved photo shows red at the
        // spot it was dragged to.
        assertEquals(Color.RED, saved.getPixel(60, 200));
        // (250, 2) is outside both stickers, so the chosen background colour shows there.
        assertEquals(color(Constants.bgColors[3]), saved.getPixel(250, 2));

        MakerDetaliActivity draft = reopen();
        assertArrayEquals(new int[]{256, 256}, size(draft));
        assertEquals(color(Constants.bgColors[3]), background(draft));
        List<Sticker> before = stickers(editor);
        List<Sticker> after = stickers(draft);
        assertEquals(2, after.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(before.get(i).getClass(), after.get(i).getClass());
            // Each reopened sticker must be of the same class and have the same matrix within
            // 0.01, so position, scale and rotation survive the draft.
            assertArrayEquals(values(before.get(i)), values(after.get(i)), 0.01f);
        }
        // Stacked text is stored with a line break after every character, and its direction is
        // recorded as 1.
        assertEquals("竖\n排\n", after.get(0).getViewInfo().getEditInfo().getText());
        assertEquals(1, after.get(0).getViewInfo().getEditInfo().getTextDirection());
        assertEquals(photo.getViewInfo().getImagePath(), after.get(1).getViewInfo().getImagePath());

        click(draft, R.id.back);
        assertTrue(draft.isFinishing());
    }

    /** A canvas taller than the room between the bars keeps its size: it scrolls, its stickers still drag, it saves whole. */
    @Test
    public void tallCanvasKeepsItsSizeOnScreenInTheFileAndTheDraft() {
        MakerDetaliActivity editor = start(editor("from_diy_custome").putExtra("width", 180).putExtra("height", 420));
        // The sticker view is laid out at its full 420 px height even where the space between the
        // bars is smaller.
        assertEquals(420, stickerView(editor).getHeight());
        Sticker text = MakerDetaliTextTest.addText(editor, "Drag me down", false, 0);
        float[] from = onScreen(stickerView(editor), centre(text));
        // The drag is sent through the decor view in window coordinates, so the scrolling parent
        // must still pass the move to the sticker.
        touch(editor.getWindow().getDecorView(), from, new float[]{from[0], from[1] + 40});
        // The text's centre should land 40 px lower in the window, give or take 1 px.
        assertEquals(from[1] + 40, onScreen(stickerView(editor), centre(text))[1], 1);

        Bitmap saved = save(editor);
        assertEquals(180, saved.getWidth());
        assertEquals(420, saved.getHeight());
        // The reopened draft keeps the full height too.
        assertEquals(420, stickerView(reopen()).getHeight());
    }

    @Test
    public void photoCanvasDraftReopensWithThePhoto() throws Exception {
        MakerDetaliActivity editor = start(editor("from_diy_image").putExtra("image_url", png(200, 100, Color.BLUE)));
        assertEquals(Color.BLUE, save(editor).getPixel(100, 50));
        MakerDetaliActivity draft = reopen();
        // A photo canvas reopens at the photo's 200 x 100 size; its picture loads on another
        // thread and is awaited before the check.
        assertArrayEquals(new int[]{200, 100}, size(draft));
        waitFor(() -> background(draft) == Color.BLUE);
        assertEquals(Color.BLUE, background(draft));
    }
}
