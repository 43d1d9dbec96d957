/*
 * Drives the older photo editor under Robolectric. withPhoto grants the media permission, starts
 * the screen and picks a temp PNG through MakerDetaliDriver. The other helpers tap tool buttons,
 * type into the text dialog and tap list rows. Every step advances the main looper by 700 ms of
 * fake time, so delayed posts also run before the next assertion. The tests check that tool
 * choices land in the selected sticker's EditInfo and that copy, top and delete reorder the
 * sticker list. They also check that effect text and online stickers come back as picture
 * stickers. Finally, saving must write a gallery picture plus a draft JSON file that
 * MakerDetaliActivity can reopen.
 */
package com.seldano.tupianjiawenzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.Gson;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.DraftInfo;
import com.seldano.tupianjiawenzi.bean.EditInfo;
import com.seldano.tupianjiawenzi.bean.FontInfo;
import com.seldano.tupianjiawenzi.bean.StickerImageInfo;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.utils.FileUtil;
import com.seldano.tupianjiawenzi.view.stickerlibrary.DrawableSticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;
import com.seldano.tupianjiawenzi.view.stickerlibrary.TextSticker;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowContentResolver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The older editor, started directly: a picked photo is the base for text and picture stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAddTextActivityTest {

    static void idle() {
        // idleFor moves the fake clock forward 700 ms, running posts delayed up to then as well as
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    static String png(int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Each call writes a new temp file, so two calls never share a path. The returned absolute
        // path is what sticker and draft paths are later compared with.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Taps the view, then answers the PictureSelector it opened as a user picking the photo at path. */
    static void pick(ImageAddTextActivity activity, int button, String path) throws Exception {
        MakerDetaliDriver.openPicker(activity.findViewById(button));
        MakerDetaliDriver.pick(path);
    }

    static ImageAddTextActivity withPhoto(String photo) throws Exception {
        // Granting first means the select button goes straight to the picker, with no rationale
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ImageAddTextActivity activity = Robolectric.buildActivity(ImageAddTextActivity.class).setup().get();
        idle();
        pick(activity, R.id.select_image, photo);
        return activity;
    }

    static void tap(ImageAddTextActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static View dialog(ImageAddTextActivity activity) {
        // Text input and bottom sheets both use the tag base_bottom_dialog; with no such fragment
        // open, getView is called on null and throws.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView();
    }

    /** Types into the open text dialog and confirms. */
    static void type(ImageAddTextActivity activity, String text) {
        ((EditText) dialog(activity).findViewById(R.id.edit_text)).setText(text);
        dialog(activity).findViewById(R.id.dialog_confirm).performClick();
        idle();
    }

    static List<Sticker> stickers(ImageAddTextActivity activity) {
        // The list is in stacking order; as the top test shows, a sticker brought to the top moves
        // to the end.
        return ((StickerView) activity.findViewById(R.id.sticker_view)).getStickerPosters();
    }

    /** Taps a row of the list in the panel, or of the open bottom sheet. */
    static void row(ImageAddTextActivity activity, boolean sheet, int row) {
        // The sheet's list is looked up inside the dialog, while the panel's list is the first
        // child of the fontFragment container.
        RecyclerView list = sheet ? dialog(activity).findViewById(R.id.recycler_view)
                : (RecyclerView) ((ViewGroup) activity.findViewById(R.id.fontFragment)).getChildAt(0);
        // 2000 passed raw is an UNSPECIFIED measure spec of size 2000; the large layout creates
        // view holders for rows deep in the list.
        list.measure(2000, 2000);
        list.layout(0, 0, 2000, 2000);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (item.findViewById(R.id.viewAll) != null ? item.findViewById(R.id.viewAll) : item).performClick();
        idle();
    }

    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void textToolsChangeTheSelectedText() throws Exception {
        byte[] font;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/CutiveMono.ttf")) {
            font = in.readAllBytes();
        }
        // This server answers every path with the font bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, font.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(font);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/mono.ttf";
        // A FontInfo record pointing at the server is saved before the screen starts, so the font
        // panel lists it at row 0.
        new Gson().fromJson("{\"name\":\"Mono\",\"fontUrl\":{\"url\":\"" + url + "\"}}", FontInfo.class)
                .save(new SaveListener<String>() {
                    @Override
                    public void done(String objectId, BmobException e) {
                    }
                });
        ImageAddTextActivity activity = withPhoto(png(300, 200, Color.RED));
        assertEquals(View.GONE, activity.findViewById(R.id.select_image_all).getVisibility());
        // The sticker canvas takes the photo's width, 300 px.
        assertEquals(300, activity.findViewById(R.id.sticker_view).getLayoutParams().width);

        tap(activity, R.id.add_text);
        type(activity, "Hi");
        TextSticker text = (TextSticker) stickers(activity).get(0);
        // The same EditInfo object is read after every tool, so each check shows the change landed
        // on this sticker.
        EditInfo edit = text.getViewInfo().getEditInfo();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_operation).getVisibility());

        tap(activity, R.id.text_edit);
        type(activity, "Hello");
        assertEquals("Hello", edit.getText());

        tap(activity, R.id.text_color);
        // Colour row 5 gives #F44336, and background row 14 gives #4CAF50.
        row(activity, false, 5);
        assertEquals("#F44336", edit.getTextColor());
        tap(activity, R.id.text_bg_color);
        row(activity, false, 14);
        assertEquals("#4CAF50", edit.getBgColor());
        // createBitmap renders the stickers; finding both colours shows the text and its
        // background were both drawn.
        Bitmap drawn = ((StickerView) activity.findViewById(R.id.sticker_view)).createBitmap();
        assertTrue(count(drawn, Color.parseColor("#4CAF50")) > 0);
        assertTrue(count(drawn, Color.parseColor("#F44336")) > 0);

        tap(activity, R.id.text_size);
        row(activity, true, Constants.textsizes.length - 1);
        // The expected size is the last textsizes entry in sp, converted to px at the test density
        // and truncated to int.
        assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Constants.textsizes[Constants.textsizes.length - 1],
                activity.getResources().getDisplayMetrics()), edit.getTextSize());

        tap(activity, R.id.text_font);
        row(activity, false, 0);
        // The expected path is where DownloadUtil keeps the file for this URL; the loop waits up
        // to about 5 s for fontUrl to equal it.
        String fontFile = DownloadUtil.get().getFile(url).getAbsolutePath();
        for (int i = 0; i < 100 && !fontFile.equals(edit.getFontUrl()); i++) {
            Thread.sleep(50);
            idle();
        }
        // The server stops before the asserts, so a failing assert doesn't leave it running.
        server.stop(0);
        assertEquals(fontFile, edit.getFontUrl());
        assertTrue("the text is drawn inside its box", MakerDetaliTextTest.drawnInside(activity, text));
    }

    @Test
    public void copyTopAndDeleteActOnTheSelection() throws Exception {
        ImageAddTextActivity activity = withPhoto(png(300, 200, Color.RED));
        tap(activity, R.id.add_text);
        // A long text makes the sticker wide, so its left part lies clear of the picture for the
        // tap below.
        type(activity, "AAAAAAAAAAAA");
        TextSticker text = (TextSticker) stickers(activity).get(0);
        String picture = png(20, 20, Color.BLUE);
        pick(activity, R.id.add_image, picture);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_operation).getVisibility());
        tap(activity, R.id.image_copy);
        // Text, picture and the picture's copy; the copy is appended last and shares the picture's
        // path.
        assertEquals(3, stickers(activity).size());
        assertEquals(picture, stickers(activity).get(2).getViewInfo().getImagePath());

        // A tap on the text where no picture lies selects it.
        View canvas = activity.findViewById(R.id.sticker_view);
        // x is 3 px inside the text's left edge, taking the text as centred across the canvas; y
        // is the canvas's middle.
        float x = (canvas.getWidth() - text.getWidth()) / 2f + 3, y = canvas.getHeight() / 2f;
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down at time 0 and an up at 10 ms at the same point make a tap.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        tap(activity, R.id.text_top);
        // Bring-to-top moved the text to the end of the list.
        assertEquals(text, stickers(activity).get(2));

        tap(activity, R.id.text_copy);
        assertEquals("AAAAAAAAAAAA", ((TextSticker) stickers(activity).get(3)).getViewInfo().getEditInfo().getText());
        // Deleting the selected copy leaves three stickers, with the original text still last.
        tap(activity, R.id.text_delete);
        assertEquals(3, stickers(activity).size());
        assertEquals(text, stickers(activity).get(2));
    }

    /** A picture tapped while the colour panel is open: a colour chosen then closes the panel, as a font chosen does. */
    @Test
    public void colourChosenWithAPictureSelectedClosesThePanel() throws Exception {
        ImageAddTextActivity activity = withPhoto(png(300, 200, Color.RED));
        tap(activity, R.id.add_text);
        type(activity, "AAAAAAAAAAAA");
        TextSticker text = (TextSticker) stickers(activity).get(0);
        pick(activity, R.id.add_image, png(80, 80, Color.BLUE));
        // A point 3 px inside the text's left edge, at the text's centre height.
        float[] onText = {(activity.findViewById(R.id.sticker_view).getWidth() - text.getWidth()) / 2f + 3, MakerDetaliDriver.centre(text)[1]};
        MakerDetaliDriver.touch(activity, onText, onText);
        // The colour panel is opened for the text, then a tap on the picture moves the selection
        // while the panel is still open.
        tap(activity, R.id.text_color);
        float[] onPicture = MakerDetaliDriver.centre(stickers(activity).get(1));
        MakerDetaliDriver.touch(activity, onPicture, onPicture);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_operation).getVisibility());
        String color = text.getViewInfo().getEditInfo().getTextColor();

        // Choosing row 5 now closes the panel and leaves the text's colour unchanged.
        row(activity, false, 5);
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_all).getVisibility());
        assertEquals(color, text.getViewInfo().getEditInfo().getTextColor());
    }

    @Test
    public void effectTextBecomesAPictureSticker() throws Exception {
        ImageAddTextActivity activity = withPhoto(png(300, 200, Color.RED));
        tap(activity, R.id.add_icon);
        // The effect screen is built from the exact intent the editor started for a result.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        ColorTextActivity effect = Robolectric.buildActivity(ColorTextActivity.class, started).setup().get();
        effect.findViewById(R.id.save).performClick();
        // Waits up to about 5 s for the effect screen to finish after saving.
        for (int i = 0; i < 100 && !effect.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Hands the effect screen's code and intent back to the editor as its activity result.
        shadowOf(activity).receiveResult(started, shadowOf(effect).getResultCode(), shadowOf(effect).getResultIntent());
        idle();
        Sticker sticker = stickers(activity).get(0);
        assertTrue(sticker instanceof DrawableSticker);
        // The new sticker's image path is the image_url the effect screen returned.
        assertEquals(shadowOf(effect).getResultIntent().getStringExtra("image_url"), sticker.getViewInfo().getImagePath());
    }

    /** 贴纸 opens the online stickers; the one picked becomes a picture sticker, as in MakerDetaliActivity. */
    @Test
    public void onlineStickerPickedIsAdded() throws Exception {
        // Saves one StickerImageInfo whose imageUrl points at the driver's server before the
        // editor opens.
        MakerDetaliDriver.seed(StickerImageInfo.class, "imageUrl", MakerDetaliDriver.server() + "0000ff.png");
        ImageAddTextActivity activity = withPhoto(png(300, 200, Color.RED));
        StickerImageActivity screen = MakerDetaliDriver.open(activity, R.id.add_yuanshu, StickerImageActivity.class);
        MakerDetaliDriver.clickItem(screen.findViewById(R.id.recycler_view), 0);
        MakerDetaliDriver.answer(activity, screen);
        MakerDetaliDriver.waitFor(() -> stickers(activity).size() == 1);
        // The decoded sticker file is blue, so the sticker holds the served picture.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(stickers(activity).get(0).getViewInfo().getImagePath()).getPixel(1, 1));
    }

    @Test
    public void saveStoresThePictureOpensTheSaveScreenAndWritesADraft() throws Exception {
        ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Insert ids restart at 1, so the gallery row the editor creates is the URI registered
        // below.
        media.setNextDatabaseIdForInserts(1);
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
        String photo = png(300, 200, Color.RED);
        ImageAddTextActivity activity = withPhoto(photo);
        tap(activity, R.id.add_text);
        type(activity, "Hi");
        pick(activity, R.id.add_image, png(40, 40, Color.BLUE));
        // Draft files are listed before saving, so the new one is found by difference.
        List<File> before = List.of(new File(FileUtil.getDraftPath()).listFiles());

        tap(activity, R.id.save);

        Bitmap saved = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        // The saved picture keeps the photo's 300 by 200 size.
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        assertTrue(count(saved, Color.RED) > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1).toString(),
                next.getStringExtra("image_path"));
        List<File> drafts = new ArrayList<>(List.of(new File(FileUtil.getDraftPath()).listFiles()));
        drafts.removeAll(before);
        assertEquals(1, drafts.size());
        // The draft JSON keeps the photo path as makeUrl, the width and the first sticker's text.
        DraftInfo draft = new Gson().fromJson(Files.readString(drafts.get(0).toPath()), DraftInfo.class);
        assertEquals(photo, draft.getMakeUrl());
        assertEquals(300, draft.getWidth());
        assertEquals("Hi", draft.getViewInfos().get(0).getEditInfo().getText());
        // The draft lists reopen it in MakerDetaliActivity, picture sticker included.
        MakerDetaliActivity reopened = Robolectric.buildActivity(MakerDetaliActivity.class, new Intent()
                .putExtra("from", "from_draft").putExtra("txt_path", drafts.get(0).getPath())).setup().get();
        idle();
        // Reopened from the draft path, both the text and the picture sticker are rebuilt.
        assertEquals(2, ((StickerView) reopened.findViewById(R.id.sticker_view)).getStickerCount());
    }

    /** A photo picked over the custom-size canvas's colour is the background that the draft keeps. */
    @Test
    public void photoPickedOverAColourCanvasIsTheDraftsBackground() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // A custom-size start with a 300 by 200 canvas, before any photo is picked.
        ImageAddTextActivity activity = Robolectric.buildActivity(ImageAddTextActivity.class, new Intent()
                .putExtra("from", "from_diy_custome").putExtra("width", 300).putExtra("height", 200)).setup().get();
        idle();
        String photo = png(300, 200, Color.RED);
        pick(activity, R.id.select_image, photo);
        List<File> drafts = new ArrayList<>(List.of(new File(FileUtil.getDraftPath()).listFiles()));
        tap(activity, R.id.save);
        List<File> after = new ArrayList<>(List.of(new File(FileUtil.getDraftPath()).listFiles()));
        after.removeAll(drafts);
        DraftInfo draft = new Gson().fromJson(Files.readString(after.get(0).toPath()), DraftInfo.class);
        assertEquals(photo, draft.getMakeUrl());
        // After a photo is picked over the colour canvas, the draft's bgColorIndex is -1.
        assertEquals(-1, draft.getBgColorIndex());
    }
}
