/*
 * Drives MakerDetaliActivity's text tools through the shared driver helpers for taps, sheets and
 * the sticker list. addText is the common path: it opens the add-text sheet, types, picks a colour
 * and confirms, then returns the last sticker, so every test relies on new stickers being appended
 * to the end of the list. The tests read each sticker's draft record back through edit and compare
 * it with what was chosen. drawnInside renders the whole sticker view to check that a text paints
 * only inside its transformed box. Native graphics mode gives real text measurement and real
 * pixels, which the size and pixel checks depend on.
 */
package com.seldano.tupianjiawenzi.activity;

import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.EditInfo;
import com.seldano.tupianjiawenzi.bean.FontInfo;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The editor's text stickers and the text tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerDetaliTextTest {

    /** "add text": types text in AddTextDialog, vertical when asked, in the colour at colorIndex. */
    static TextSticker addText(MakerDetaliActivity activity, String text, boolean vertical, int colorIndex) {
        click(activity, R.id.add_text);
        View sheet = sheet(activity);
        ((EditText) sheet.findViewById(R.id.edit_text)).setText(text);
        // colorIndex is an adapter position in the sheet's colour list. The tests compare the
        // result with Constants.bgColors at the same index, so the two are expected to share
        // order.
        clickItem(sheet.findViewById(R.id.recyclerView), colorIndex);
        if (vertical) {
            ((TabLayout) sheet.findViewById(R.id.tabLayout)).getTabAt(2).select();
            sheet.findViewById(R.id.btnOrientation).performClick();
        }
        sheet.findViewById(R.id.dialog_confirm).performClick();
        // Confirm may post work to the main looper. Idling lets the sticker reach the view before
        // the list is read.
        idle();
        // The newest sticker is the last one in the list, as long as additions append.
        return (TextSticker) stickers(activity).get(stickers(activity).size() - 1);
    }

    /**
     * Reads the draft record a sticker carries, where the text, colours, direction and font url
     * are kept.
     */
    static EditInfo edit(Sticker sticker) {
        return sticker.getViewInfo().getEditInfo();
    }

    /**
     * Horizontal "Hello" keeps its string, has direction 0 and is wider than tall. Vertical "ab"
     * is stored as "a\nb\n", one character a line with a trailing break, has direction 1 and is
     * taller than wide. The visible text_operation bar shows that the new text became selected.
     */
    @Test
    public void addedTextIsASelectedStickerHorizontalOrVertical() {
        MakerDetaliActivity activity = canvas();
        TextSticker across = addText(activity, "Hello", false, 3);
        assertEquals("Hello", edit(across).getText());
        assertEquals(CommonUtils.colorToString(color(Constants.bgColors[3])), edit(across).getTextColor());
        assertEquals(0, edit(across).getTextDirection());
        assertTrue(across.getWidth() > across.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_operation).getVisibility());

        TextSticker down = addText(activity, "ab", true, 0);
        assertEquals("a\nb\n", edit(down).getText());
        assertEquals(1, edit(down).getTextDirection());
        assertTrue(down.getHeight() > down.getWidth());
        assertEquals(2, stickers(activity).size());
    }

    /** The add-text sheet cancelled at once, before its keyboard delay has passed, closes quietly. */
    @Test
    public void addTextCancelledAtOnceClosesQuietly() {
        MakerDetaliActivity activity = canvas();
        activity.findViewById(R.id.add_text).performClick();
        // idle() runs only the tasks due now and does not move the clock, so cancel is pressed
        // before the sheet's delayed keyboard task runs.
        shadowOf(Looper.getMainLooper()).idle();
        sheet(activity).findViewById(R.id.dialog_cancel).performClick();
        idle();
        // Cancelling must add no sticker.
        assertTrue(stickers(activity).isEmpty());
    }

    /** An edited vertical text stays vertical: same narrow width, one line a character, kept so for copies and drafts. */
    @Test
    public void editKeepsVerticalTextVertical() {
        MakerDetaliActivity activity = canvas();
        TextSticker down = addText(activity, "ab", true, 0);
        int width = down.getWidth();
        int height = down.getHeight();
        // text_edit opens the sheet on the selected sticker, which is still the vertical one just
        // added. Its input shows "ab" without the line breaks the sticker stores.
        click(activity, R.id.text_edit);
        EditText input = sheet(activity).findViewById(R.id.edit_text);
        assertEquals("ab", input.getText().toString());
        input.setText("wxyz");
        sheet(activity).findViewById(R.id.dialog_confirm).performClick();
        idle();

        // After an edit the stored text has no trailing break, unlike a freshly added vertical
        // text ("a\nb\n").
        assertEquals("w\nx\ny\nz", edit(down).getText());
        // The width is unchanged because each line still holds one character. Four lines instead
        // of two make the box taller.
        assertEquals(width, down.getWidth());
        assertTrue(down.getHeight() > height);
        click(activity, R.id.text_copy);
        // The copy is appended at index 1 and keeps the vertical line breaks.
        assertEquals("w\nx\ny\nz", edit(stickers(activity).get(1)).getText());
    }

    /** Text edited onto three lines gets a box three lines high. */
    @Test
    public void editedTextOnThreeLinesIsThreeLinesHigh() {
        MakerDetaliActivity activity = canvas();
        TextSticker text = addText(activity, "One", false, 0);
        // The height of a one-line box, used as the unit for the check below.
        int line = text.getHeight();
        click(activity, R.id.text_edit);
        ((EditText) sheet(activity).findViewById(R.id.edit_text)).setText("One\nTwo\nSix");
        sheet(activity).findViewById(R.id.dialog_confirm).performClick();
        idle();
        // Half a line of slack is allowed for line spacing. For example, a 40-pixel line accepts
        // heights from 100 to 140.
        assertEquals(3 * line, text.getHeight(), line / 2f);
        // The view info's height must follow the sticker so that drafts keep the new size.
        assertEquals(text.getHeight(), text.getViewInfo().getHeight());
    }

    /** Whether all that the canvas shows besides its ground (the colour of its corner) lies inside the box of text. */
    static boolean drawnInside(Activity activity, TextSticker text) {
        Bitmap canvas = stickerView(activity).createBitmap();
        // Pixel (0,0) is taken as the ground, which assumes the top-left corner shows no sticker.
        int ground = canvas.getPixel(0, 0);
        RectF box = new RectF(0, 0, text.getWidth(), text.getHeight());
        // Maps the unrotated text box through the sticker's matrix. mapRect returns the
        // axis-aligned bounds, so a rotation widens the box rather than tilting it.
        text.getMatrix().mapRect(box);
        box.inset(-1, -1); // the smoothed edge of a box that lies between pixels
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                // Any non-ground pixel outside the grown box fails the check at once.
                if (canvas.getPixel(x, y) != ground && !box.contains(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The font, text-colour and background tools must each write the chosen value to the selected
     * text.
     */
    @Test
    public void fontColourAndBackgroundGoToTheSelectedText() throws Exception {
        MakerDetaliActivity activity = canvas();
        TextSticker text = addText(activity, "Hill", false, 0);
        assertTrue(drawnInside(activity, text));

        seed(FontInfo.class, "fontUrl", "http://127.0.0.1:9/serif.ttf");
        // Writes a real font from test resources into the file DownloadUtil gives for the seeded
        // url. The test then expects the sticker's font url to be this file's path.
        File fontFile = DownloadUtil.get().getFile("http://127.0.0.1:9/serif.ttf");
        try (InputStream font = getClass().getClassLoader().getResourceAsStream("fonts/CutiveMono.ttf")) {
            Files.write(fontFile.toPath(), font.readAllBytes());
        }
        click(activity, R.id.text_font);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_all).getVisibility());
        RecyclerView fonts = activity.findViewById(R.id.frame_fragment).findViewById(R.id.recycler_view);
        // Picks the first and only seeded font.
        clickItem(fonts, 0);
        assertEquals(fontFile.getAbsolutePath(), edit(text).getFontUrl());
        // Redraws to check that the text still fits its box after the font changes its metrics.
        assertTrue("the text is drawn inside its box", drawnInside(activity, text));
        // Choosing a font closes the panel.
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_all).getVisibility());

        click(activity, R.id.text_color);
        // Positions 5 and 7 in the panel's list are compared with bgColors[5] and bgColors[7].
        clickItem(activity.findViewById(R.id.frame_fragment).findViewById(R.id.recycler_view), 5);
        assertEquals(CommonUtils.colorToString(color(Constants.bgColors[5])), edit(text).getTextColor());
        click(activity, R.id.text_bg_color);
        clickItem(activity.findViewById(R.id.frame_fragment).findViewById(R.id.recycler_view), 7);
        assertEquals(CommonUtils.colorToString(color(Constants.bgColors[7])), edit(text).getBgColor());
    }

    /** A picture tapped while the colour panel is open takes no colour, and the panel closes. */
    @Test
    public void colourChosenWithAPictureSelectedClosesThePanel() throws Exception {
        MakerDetaliActivity activity = canvas();
        openPicker(activity.findViewById(R.id.add_image));
        pick(png(100, 60, Color.RED));
        Sticker picture = stickers(activity).get(0);
        // A touch whose end differs from its start drags, here 90 pixels down, before the text is
        // added.
        touch(activity, centre(picture), new float[]{centre(picture)[0], centre(picture)[1] + 90});
        TextSticker text = addText(activity, "Hi", false, 0);
        String colour = edit(text).getTextColor();
        click(activity, R.id.text_color);
        // A touch with the same start and end is a tap, which selects the picture while the colour
        // panel is open.
        touch(activity, centre(picture), centre(picture));
        clickItem(activity.findViewById(R.id.frame_fragment).findViewById(R.id.recycler_view), 5);
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_all).getVisibility());
        // The text keeps the colour it had before the panel opened.
        assertEquals(colour, edit(text).getTextColor());
    }

    /** With a text selected, "+" lies above its tool bar: a tap on it brings back the add bar and deletes nothing. */
    @Test
    public void plusAndToolBarEachTakeTheirOwnTaps() {
        MakerDetaliActivity activity = canvas();
        addText(activity, "Hi", false, 0);
        // Copy on the tool bar still takes its own tap, giving one more sticker.
        tap(activity, activity.findViewById(R.id.text_copy));
        assertEquals(2, stickers(activity).size());
        // This tap goes to "+". The count stays at 2, so the tool bar underneath deleted nothing.
        tap(activity, activity.findViewById(R.id.all_add_operator));
        assertEquals(2, stickers(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_operation).getVisibility());
    }

    @Test
    public void copyTopAndDeleteActOnTheSelectedTextOrSaySo() {
        MakerDetaliActivity activity = canvas();
        String none = activity.getString(R.string.please_select_sticker);
        // With nothing selected, each text tool only shows the please-select toast. Resetting
        // before each click makes sure the toast checked is the new one.
        for (int id : new int[]{R.id.text_edit, R.id.text_copy, R.id.text_top, R.id.text_delete, R.id.text_size}) {
            ShadowToast.reset();
            click(activity, id);
            assertEquals(none, ShadowToast.getTextOfLatestToast());
        }

        TextSticker first = addText(activity, "Text to copy and move", false, 0);
        click(activity, R.id.text_copy);
        // The copy is appended after the original.
        Sticker copy = stickers(activity).get(1);
        assertEquals("Text to copy and move", edit(copy).getText());

        // the copy lies over the first: drag it aside, tap the first, bring it to the top
        touch(activity, centre(copy), new float[]{centre(copy)[0], centre(copy)[1] + 60});
        touch(activity, centre(first), centre(first));
        click(activity, R.id.text_top);
        // Moving to the top puts the first text at the end of the list.
        assertSame(first, stickers(activity).get(1));

        // Delete removes the selected first text and leaves the copy.
        click(activity, R.id.text_delete);
        assertEquals(1, stickers(activity).size());
        assertSame(copy, stickers(activity).get(0));
        ShadowToast.reset();
        // After a delete nothing is selected, so a second delete only shows the toast and the
        // count stays at 1.
        click(activity, R.id.text_delete);
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        assertEquals(1, stickers(activity).size());
    }
}
