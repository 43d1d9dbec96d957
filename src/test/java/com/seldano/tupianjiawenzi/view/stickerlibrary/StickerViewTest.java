/*
 * Drives StickerView under Robolectric with native graphics. Stickers are added to a view measured
 * and laid out at a fixed size and moved with synthetic touch gestures. Results are checked by
 * where the sticker matrices map their corners in view coordinates. The tests cover the listener
 * calls for select, drag, zoom, flip and delete through the corner icons, a PNG save that leaves
 * out the selection, and a draft round trip through Gson that must restore every matrix so both
 * views render the same.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.seldano.tupianjiawenzi.bean.DraftInfo;
import com.seldano.tupianjiawenzi.bean.EditInfo;
import com.seldano.tupianjiawenzi.bean.ViewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A blue ImageView stands in as the background picture, and EXACTLY specs make the view w×h
     * before any sticker is added; every expected position below is computed from that size.
     */
    private StickerView layOut(int w, int h) {
        StickerView view = new StickerView(context);
        ImageView sourceImage = new ImageView(context);
        sourceImage.setImageDrawable(new ColorDrawable(Color.BLUE));
        view.addView(sourceImage);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    /**
     * A gesture is down, a move 50 ms later and up 100 ms after the down; when from equals to it
     * is a tap. The one-second sleep advances Robolectric's clock, so each gesture starts well
     * after the previous one ended.
     */
    private static void touch(StickerView view, float[] from, float[] to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
        SystemClock.sleep(1000);
    }

    /** Corner of the sticker in view coordinates: 0 left top, 1 right top, 3 right bottom. */
    private static float[] corner(Sticker s, int i) {
        // The bound points are x,y pairs, so corner i is at p[2i] and p[2i+1].
        float[] p = s.getMappedBoundPoints();
        return new float[]{p[i * 2], p[i * 2 + 1]};
    }

    /**
     * Rebuilds a text sticker from a draft's ViewInfo: the maximum text size is the stored size
     * times the stored scale, and the colours are parsed from their #RRGGBB strings. resizeText
     * runs once text, size and colours are set, and the ViewInfo is attached last.
     */
    private TextSticker textSticker(ViewInfo viewInfo) {
        EditInfo editInfo = viewInfo.getEditInfo();
        TextSticker t = new TextSticker(context, viewInfo.getWidth(), viewInfo.getHeight());
        t.setText(editInfo.getText());
        t.setMaxTextSize(editInfo.getTextSize() * viewInfo.getScale());
        t.setTextColor(Color.parseColor(editInfo.getTextColor()));
        t.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
        t.resizeText();
        t.setViewInfo(viewInfo);
        return t;
    }

    @Test
    public void selectDragZoomFlipDeleteTellListener() {
        StickerView view = layOut(300, 300);
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records the name of every listener method called, so the whole sequence
        // is captured without implementing each method.
        view.setOnStickerOperationListener((StickerView.OnStickerOperationListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{StickerView.OnStickerOperationListener.class},
                (proxy, method, args) -> calls.add(method.getName())));
        DrawableSticker s = new DrawableSticker(new ColorDrawable(Color.RED), 100, 100);
        view.addSticker(s);
        // Added without a position, the sticker is centred: (300 − 100) / 2 = 100 on each axis.
        assertArrayEquals(new float[]{100, 100}, corner(s, 0), 0.01f);

        // A tap on the centre selects the sticker and counts as a click.
        touch(view, new float[]{150, 150}, new float[]{150, 150});
        touch(view, new float[]{150, 150}, new float[]{200, 180});
        // Dragging by (50, 30) moves the left top from (100,100) to (150,130).
        assertArrayEquals(new float[]{150, 130}, corner(s, 0), 0.01f);

        // the scale icon at the right bottom corner, dragged half way to the centre (200,180)
        touch(view, corner(s, 3), new float[]{225, 205});
        // The corner was at (250,230) and the centre is at (200,180), so the drag to (225,205)
        // halves the sticker about its centre: the left top goes to 200 − 25 = 175 and 180 − 25 =
        // 155, and the side becomes 50.
        assertArrayEquals(new float[]{175, 155}, corner(s, 0), 0.01f);
        touch(view, corner(s, 1), corner(s, 1));
        // Tapping the right top icon flips the sticker horizontally, so mapped point 0 moves to
        // the old right top, 175 + 50 = 225, at the same y.
        assertArrayEquals(new float[]{225, 155}, corner(s, 0), 0.01f);
        // A tap where mapped point 0 now lies, (225,155), deletes the sticker.
        touch(view, corner(s, 0), corner(s, 0));

        assertEquals(0, view.getStickerCount());
        // The list must match exactly: touches that start on an icon add no onStickerTouchedDown,
        // and any extra or reordered call fails.
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouchedDown", "onStickerClicked",
                "onStickerTouchedDown", "onStickerDragFinished", "onStickerZoomFinished",
                "onStickerFlipped", "onStickerDeleted"), calls);
    }

    @Test
    public void savesCanvasWithStickersWithoutSelection() throws Exception {
        StickerView view = layOut(100, 100);
        // The red sticker covers 10 to 50 on both axes, so (30,30) is red; (5,95) lies outside
        // both stickers and shows the blue background.
        view.addSticker(new DrawableSticker(new ColorDrawable(Color.RED), 40, 40), 10, 10);
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.setWidth(60);
        viewInfo.setHeight(30);
        EditInfo editInfo = new EditInfo();
        editInfo.setText("Hi");
        editInfo.setTextSize(20);
        editInfo.setTextColor("#000000");
        editInfo.setBgColor("#00FF00");
        viewInfo.setEditInfo(editInfo);
        // The 60×30 text sticker at (40,60) covers x 40 to 100 and y 60 to 90; added last, it is
        // the selected one.
        view.addSticker(textSticker(viewInfo), 40, 60);

        File file = File.createTempFile("canvas", ".png");
        view.save(file);
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);

        assertEquals(Color.BLUE, saved.getPixel(5, 95));
        assertEquals(Color.RED, saved.getPixel(30, 30));
        // the selected text sticker's corner shows no icon
        assertEquals(Color.GREEN, saved.getPixel(41, 61));
        // In that box the green background has a green channel of 255 and black text has 0. More
        // than 10 pixels under 100 therefore shows that text was drawn.
        int dark = 0;
        for (int x = 40; x < 100; x++) {
            for (int y = 60; y < 90; y++) {
                if (Color.green(saved.getPixel(x, y)) < 100) dark++;
            }
        }
        assertTrue("text drawn", dark > 10);
    }

    @Test
    public void draftReadBackPutsStickersAtTheSamePlace() {
        StickerView view = layOut(300, 300);
        ViewInfo textInfo = new ViewInfo();
        textInfo.setWidth(40);
        textInfo.setHeight(90);
        EditInfo editInfo = new EditInfo();
        editInfo.setText("你\n好\n");
        editInfo.setTextSize(24);
        editInfo.setTextColor("#FF3366");
        editInfo.setBgColor("#FFFF00");
        editInfo.setTextDirection(1);
        textInfo.setEditInfo(editInfo);
        view.addSticker(textSticker(textInfo), 20, 30);
        // The 40×90 sticker at (20,30) has its centre at (40,70); dragging it to (90,130) moves it
        // by (50,60) to (70,90), the position expected after reload.
        touch(view, new float[]{40, 70}, new float[]{90, 130});

        ViewInfo imageInfo = new ViewInfo();
        imageInfo.setType(1);
        imageInfo.setWidth(50);
        imageInfo.setHeight(30);
        imageInfo.setImagePath("/sdcard/a.png");
        DrawableSticker image = new DrawableSticker(new ColorDrawable(Color.RED), 50, 30);
        image.setViewInfo(imageInfo);
        view.addSticker(image, 150, 150);
        // The image at (150,150) is 50 wide; the reload expects its mapped point 0 at (200,150),
        // its right edge, so this flips the last added sticker horizontally.
        view.flipCurrentSticker(1);

        // as MakerDetaliActivity.saveToDraft
        ArrayList<ViewInfo> viewInfos = new ArrayList<>();
        // getValues gives the nine entries of the 3×3 matrix in row order; storing them in each
        // ViewInfo is what lets the reload place the stickers back through addSticker(s, matrix).
        for (Sticker s : view.getStickerPosters()) {
            float[] values = new float[9];
            s.getMatrix().getValues(values);
            s.getViewInfo().setMatrix(values);
            viewInfos.add(s.getViewInfo());
        }
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setViewInfos(viewInfos);
        draftInfo.setWidth(300);
        draftInfo.setHeight(300);
        String json = new Gson().toJson(draftInfo);

        // as initDraftTemplate
        DraftInfo back = new Gson().fromJson(json, DraftInfo.class);
        // The reloaded view gets the saved 300×300, so matrices in view pixels land at the same
        // place.
        StickerView reloaded = layOut(back.getWidth(), back.getHeight());
        for (ViewInfo viewInfo : back.getViewInfos()) {
            // Type 1 marks an image sticker; anything else is rebuilt as text. The image comes
            // back as a red ColorDrawable, and its path is only checked as a string.
            Sticker s = viewInfo.getType() == 1
                    ? new DrawableSticker(new ColorDrawable(Color.RED), viewInfo.getWidth(), viewInfo.getHeight())
                    : textSticker(viewInfo);
            s.setViewInfo(viewInfo);
            reloaded.addSticker(s, viewInfo.getMatrix());
        }

        ViewInfo text = back.getViewInfos().get(0);
        // The newlines and Chinese characters survive the JSON round trip.
        assertEquals("你\n好\n", text.getEditInfo().getText());
        assertEquals(1, text.getEditInfo().getTextDirection());
        assertEquals("/sdcard/a.png", back.getViewInfos().get(1).getImagePath());
        assertArrayEquals(new float[]{70, 90}, corner(reloaded.getStickerPosters().get(0), 0), 0.01f);
        assertArrayEquals(new float[]{200, 150}, corner(reloaded.getStickerPosters().get(1), 0), 0.01f);
        // Every pixel of both renderings must match, which checks the restored matrices, flip
        // included, and the rebuilt text together.
        assertTrue(view.createBitmap().sameAs(reloaded.createBitmap()));
    }
}
