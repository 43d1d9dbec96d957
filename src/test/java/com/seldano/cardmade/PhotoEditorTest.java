package com.seldano.cardmade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.weather.WeatherImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditor;

/** The photo editor as cardmade's editors use it: views added over the picture, selected, moved, edited and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    static EditorHost host() {
        EditorHost host = Robolectric.buildActivity(EditorHost.class).setup().get();
        host.editorView().getSource().setBackgroundColor(Color.BLUE);
        return host;
    }

    /** The views the editor added, oldest first. */
    static List<View> added(EditorHost host) {
        List<View> views = new ArrayList<>();
        for (int i = 1; i < host.editorView().getChildCount(); i++) {
            views.add(host.editorView().getChildAt(i));
        }
        return views;
    }

    /** A finger down at the view's centre, moved by (dx, dy), lifted at time t + 10. */
    static void touch(View view, long t, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, 0, 0);
        touch(view, t + 100, 0, 0);
    }

    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 25 && Math.abs(Color.green(expected) - Color.green(actual)) < 25
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 25;
    }

    @Test
    public void addedViewsAreSelectedByTapMovedByDragAndSavedOverThePicture() {
        EditorHost host = host();
        PhotoEditor editor = host.editor;
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        editor.addImage(red);
        editor.setTextSize(30);
        editor.addText("水印", Color.WHITE);
        shadowOf(Looper.getMainLooper()).idle();
        View image = added(host).get(0);
        View text = added(host).get(1);
        assertSame(text, editor.getCurrentSelectView());

        touch(image, SystemClock.uptimeMillis(), 0, 0);
        assertSame(image, editor.getCurrentSelectView());
        touch(image, SystemClock.uptimeMillis() + 1000, 60, 40);
        assertEquals(60f, image.getTranslationX(), 0.01f);
        assertEquals(40f, image.getTranslationY(), 0.01f);
        host.editorView().getSource().performClick();
        assertNull(editor.getCurrentSelectView());

        String[] saved = new String[1];
        File file = FileUtil.createImageFile(host);
        editor.saveImage(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
                saved[0] = imagePath;
            }

            @Override
            public void onFailure(Exception exception) {
                throw new AssertionError(exception);
            }
        });
        assertEquals(file.getAbsolutePath(), saved[0]);
        assertTrue(file.getName().contains("tupianpinjie"));
        assertEquals(FileUtil.getStoragePath(), file.getParent());
        Bitmap picture = BitmapFactory.decodeFile(saved[0]);
        assertEquals(host.editorView().getWidth(), picture.getWidth());
        int cx = picture.getWidth() / 2;
        int cy = picture.getHeight() / 2;
        assertTrue(near(Color.RED, picture.getPixel(cx + 60, cy + 40)));
        assertTrue(near(Color.BLUE, picture.getPixel(5, 5)));
        assertTrue(near(Color.BLUE, picture.getPixel(cx + 60, cy - 40)));
    }

    @Test
    public void doubleTapReportsTextsForEditingAndDateAndWeatherViews() {
        EditorHost host = host();
        EditInfo info = new EditInfo();
        info.setText("你好");
        info.setTextSize(24);
        info.setTextColor(Color.BLACK);
        host.editor.addText(null, info);
        host.editor.addDate(0);
        host.editor.addWeather(0, "晴 25℃", "良", "东风3级");
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = added(host);

        doubleTap(views.get(0));
        assertSame(views.get(0), host.reported.get(0));
        assertEquals("你好", host.editInfo.getText());
        assertTrue(host.editInfo.isNewEdit());
        EditInfo edited = new EditInfo();
        edited.setText("再见");
        edited.setTextSize(24);
        host.editor.editText(views.get(0), null, edited);
        assertEquals("再见", ((TextView) views.get(0)).getText().toString());

        doubleTap(views.get(1));
        doubleTap(views.get(2));
        assertTrue(host.reported.get(1) instanceof DateImp);
        assertTrue(host.reported.get(2) instanceof WeatherImp);
        assertEquals(3, host.reported.size());
    }
}
