/*
 * Drives the editor's picture features end to end: photos picked as stickers and edited with copy,
 * raise and delete; colour, album, gradient and online backgrounds chosen on BackgroundActivity;
 * effect-text results; and online stickers listed from saved records served over loopback HTTP.
 * Each test opens the launched screen with open(), acts on it, then hands its result back with
 * answer() before checking the editor. Pictures that load on other threads are awaited with
 * waitFor() before the final assertion.
 */
package com.seldano.tupianjiawenzi.activity;

import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.BackgroundInfo;
import com.seldano.tupianjiawenzi.bean.StickerImageInfo;
import com.seldano.tupianjiawenzi.fragment.ColorBackgroundFragment;
import com.seldano.tupianjiawenzi.fragment.GradientFragment;
import com.seldano.tupianjiawenzi.fragment.ImageBackgroundFragment;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.FileUtil;
import com.seldano.tupianjiawenzi.view.stickerlibrary.DrawableSticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The editor's pictures: own pictures, the background screen, effect text and online stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerDetaliPictureTest {

    @Test
    public void ownPictureIsAStickerToCopyRaiseAndDelete() throws Exception {
        MakerDetaliActivity activity = canvas();
        String photo = png(100, 60, Color.RED);
        openPicker(activity.findViewById(R.id.add_image));
        pick(photo);
        // The picked photo becomes the only sticker and is selected, which shows the image
        // operation bar.
        Sticker first = stickers(activity).get(0);
        assertEquals(photo, first.getViewInfo().getImagePath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_operation).getVisibility());

        click(activity, R.id.image_copy);
        // A copy is appended after the original, so it sits at index 1 and points at the same
        // photo file.
        Sticker copy = stickers(activity).get(1);
        assertEquals(photo, copy.getViewInfo().getImagePath());
        assertTrue(copy instanceof DrawableSticker);

        // The copy lies right on top of the original; dragging it 80 px down uncovers the original
        // so the next tap selects that one.
        touch(activity, centre(copy), new float[]{centre(copy)[0], centre(copy)[1] + 80});
        touch(activity, centre(first), centre(first));
        // Raising moves the selected sticker to the end of the list, so the original now follows
        // the copy.
        click(activity, R.id.image_top);
        assertSame(first, stickers(activity).get(1));
        // Delete removes the selected original and leaves the copy alone, first in the list.
        click(activity, R.id.image_delete);
        assertSame(copy, stickers(activity).get(0));
        assertEquals(1, stickers(activity).size());
        // Clearing earlier toasts makes sure the message read next comes from this click, made
        // while no sticker is selected.
        ShadowToast.reset();
        click(activity, R.id.image_copy);
        assertEquals(activity.getString(R.string.please_select_sticker), ShadowToast.getTextOfLatestToast());
    }

    static RecyclerView tab(FragmentActivity screen, int position, Class<? extends Fragment> type) {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(position);
        idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The fragment's root view is assumed to be its list.
                return (RecyclerView) fragment.requireView();
            }
        }
        // A page whose fragment was never created fails the test and names the type it looked for.
        throw new AssertionError(type);
    }

    /** On a 256 x 128 canvas: an album photo, square, fills it. */
    @Test
    public void colourAndAlbumChoicesBecomeTheBackground() throws Exception {
        // prop 0.5 gives a 256 x 128 canvas, so the square 50 x 50 album photo has to stretch to
        // fill it.
        MakerDetaliActivity editor = start(editor("from_diy").putExtra("prop", 0.5f));
        BackgroundActivity screen = open(editor, R.id.add_bg, BackgroundActivity.class);
        clickItem(tab(screen, 0, ColorBackgroundFragment.class), 3);
        answer(editor, screen);
        // The fourth colour of the list (index 3) becomes a plain colour background.
        assertEquals(color(Constants.bgColors[3]), background(editor));

        screen = open(editor, R.id.add_bg, BackgroundActivity.class);
        openPicker(screen.findViewById(R.id.album));
        pick(png(50, 50, Color.YELLOW));
        answer(editor, screen);
        waitFor(() -> background(editor) == Color.YELLOW);
        assertEquals(Color.YELLOW, background(editor));
        // Reading pixel (1, 1) of the saved picture shows the photo covers the canvas from its
        // corner.
        assertEquals(Color.YELLOW, MakerDetaliSaveTest.save(editor).getPixel(1, 1));
    }

    @Test
    public void gradientAndOnlineImagesBecomeTheBackground() throws Exception {
        MakerDetaliActivity editor = canvas();
        BackgroundActivity screen = open(editor, R.id.add_bg, BackgroundActivity.class);
        clickItem(tab(screen, 1, GradientFragment.class), 0);
        // The colour expected is read from the file the screen returns under "image_bg" before
        // that result reaches the editor.
        int top = BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getStringExtra("image_bg")).getPixel(0, 0);
        answer(editor, screen);
        waitFor(() -> background(editor) == top);
        assertEquals(top, background(editor));

        // The seeded record's detailUrl points at the loopback server, which answers a green 40 x
        // 40 picture.
        seed(BackgroundInfo.class, "detailUrl", server() + "00ff00.png");
        screen = open(editor, R.id.add_bg, BackgroundActivity.class);
        clickItem(tab(screen, 2, ImageBackgroundFragment.class), 0);
        answer(editor, screen);
        waitFor(() -> background(editor) == Color.GREEN);
        assertEquals(Color.GREEN, background(editor));
    }

    /** "effect text" opens ColorTextActivity, which answers with its picture under "image_url". */
    static void effectText(MakerDetaliActivity editor, String picture) {
        shadowOf(editor).clearNextStartedActivities();
        click(editor, R.id.add_icon);
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ColorTextActivity.class.getName(), started.getComponent().getClassName());
        // The result is delivered without running ColorTextActivity, using its result code and its
        // picture path under "image_url".
        shadowOf(editor).receiveResult(started, Constants.COLOR_TEXT_RESULT, new Intent().putExtra("image_url", picture));
        idle();
    }

    @Test
    public void effectTextPictureBecomesASticker() throws Exception {
        MakerDetaliActivity editor = canvas();
        // a picture the effect-text screen could not write adds nothing
        effectText(editor, ColorTextActivity.ERROR);
        assertEquals(0, stickers(editor).size());
        String effect = png(120, 40, Color.MAGENTA);
        effectText(editor, effect);
        assertEquals(effect, stickers(editor).get(0).getViewInfo().getImagePath());
        // The 120 px wide picture keeps its width as a sticker.
        assertEquals(120, stickers(editor).get(0).getWidth());
    }

    @Test
    public void onlineStickerIsPagedPickedAndAdded() throws Exception {
        String server = server();
        // Twelve records are seeded whose pictures are coloured 000000 through 00000b, one per
        // record, so each can be told apart.
        for (int i = 0; i < 12; i++) {
            seed(StickerImageInfo.class, "imageUrl", server + String.format("%06x.png", i));
        }
        MakerDetaliActivity editor = canvas();
        StickerImageActivity screen = open(editor, R.id.add_yuanshu, StickerImageActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // Only the first ten records load at first; scrolling 150 px down makes the list load the
        // other two.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 150);
        idle();
        assertEquals(12, grid.getAdapter().getItemCount());

        clickItem(grid, 0);
        assertEquals(2010, shadowOf(screen).getResultCode());
        // Position 0 holds the last record seeded, 00000b, which shows that the newest record
        // comes first.
        assertEquals(server + "00000b.png", shadowOf(screen).getResultIntent().getStringExtra("image_bg"));
        answer(editor, screen);
        waitFor(() -> stickers(editor).size() == 1);
        Sticker sticker = stickers(editor).get(0);
        // The sticker uses a downloaded copy in the folder FileUtil creates image files in, not
        // the web address.
        assertTrue(sticker.getViewInfo().getImagePath().startsWith(FileUtil.createImageFile().getParent()));
        // 0xFF00000B is hex 00000b with full alpha, the colour the server drew for this record.
        assertEquals(0xFF00000B, BitmapFactory.decodeFile(sticker.getViewInfo().getImagePath()).getPixel(1, 1));
    }
}
