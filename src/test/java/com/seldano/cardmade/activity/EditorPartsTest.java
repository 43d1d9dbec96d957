/*
 * Exercises the parts DiyEditImageActivity shares with the other cardmade editors: answering its
 * gallery pick, cropping the pick, dragging a placed view, the title menu's crop ratios, and the
 * dialogs that double taps on placed date and weather views open. Every test starts from editor(),
 * which opens the editor over a generated blue-and-red PNG. The tests then step it through
 * MakerDetaliDriver and WatermarkEditorTest helpers, idling the main looper after each step.
 * Native graphics mode lets the tests read real pixels back from bitmaps and saved files.
 * deviceStorage() and find() are also used by the other editor tests.
 */
package com.seldano.cardmade.activity;

import static com.seldano.cardmade.activity.WatermarkEditorTest.doubleTap;
import static com.seldano.cardmade.activity.WatermarkEditorTest.placed;
import static com.seldano.cardmade.activity.WatermarkEditorTest.type;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.answer;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.idle;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.open;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.png;
import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.seldano.cardmade.R;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.weather.WeatherImp;
import com.seldano.tupianjiawenzi.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** The parts the cardmade editors rest on, through DiyEditImageActivity: the picture pick, the views over the photo, their dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPartsTest {

    /**
     * Runs before every test so picks and saves that read or write external storage are permitted.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * As on a device, the public Pictures folder lies inside external storage (the FileProvider's root);
     * the FileProvider forgets the roots it read for the tests before, which had other folders.
     */
    static void deviceStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is not public, so it is reached by reflection and emptied in place.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** A 200 x 100 PNG: blue, with a red square in the middle 100 px. */
    static File picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Columns 50 to 149 across all 100 rows turn red, leaving a 100 x 100 block with 50 px of
        // blue on either side.
        for (int x = 50; x < 150; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        // A new temp file on each call, so every pick gets its own path.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Activity editor() throws Exception {
        // The same picture goes in as both imageTwoUrl and makeUrl, with yuantu set to 4.
        String photo = picture().getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiyEditImageActivity.class)
                .putExtra("imageTwoUrl", photo).putExtra("makeUrl", photo).putExtra("yuantu", 4);
        Activity editor = Robolectric.buildActivity(DiyEditImageActivity.class, intent).setup().get();
        // Idles the main looper so work the editor posted while loading its photo has run before
        // the test touches it.
        idle();
        return editor;
    }

    /** Answers the gallery pick the editor started with resultCode and data. */
    static void answerPick(Activity editor, int resultCode, Intent data) {
        // Takes the latest activity started for result and fails unless it is an ACTION_PICK or
        // ACTION_GET_CONTENT request.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_PICK.equals(pick.intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        // Hands resultCode and data back to the editor as if the picker had returned.
        shadowOf(editor).receiveResult(pick.intent, resultCode, data);
        idle();
    }

    static ImageView source(Activity editor) {
        // The source ImageView shows the photo; placed views are its siblings in the same
        // PhotoEditorView.
        return ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource();
    }

    /** A finger down at the view's centre, moved by (dx, dy) and lifted. */
    static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are in the view's own frame, so the touch lands at its centre wherever the
        // view sits.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /**
     * Tolerates blending at edges after scaling or compression: red above 220 and blue below 40
     * still counts as red.
     */
    static boolean red(int pixel) {
        return Color.red(pixel) > 220 && Color.blue(pixel) < 40;
    }

    @Test
    public void cropPickAddsTheCentredSquareWhichMovesAndIsSavedOverThePhoto() throws Exception {
        Activity editor = editor();
        editor.findViewById(R.id.bt_add_card).performClick();
        // A cancelled pick with null data must place no view.
        answerPick(editor, Activity.RESULT_CANCELED, null);
        assertNull(placed(editor, 0));

        editor.findViewById(R.id.bt_add_card).performClick();
        // The pick is the same 200 x 100 picture; keeping only its centred 100 x 100 part leaves
        // an all-red square, probed near two opposite corners.
        answerPick(editor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ImageView square = (ImageView) placed(editor, 0);
        Bitmap added = ((BitmapDrawable) square.getDrawable()).getBitmap();
        assertEquals(100, added.getWidth());
        assertEquals(100, added.getHeight());
        assertTrue(red(added.getPixel(2, 2)) && red(added.getPixel(97, 97)));

        // A drag of (60, 40) moves the square by translation; only the x shift is asserted here.
        drag(square, 60, 40);
        assertEquals(60f, square.getTranslationX(), 0.01f);
        source(editor).performClick();
        editor.findViewById(R.id.bt_save_image).performClick();
        idle();
        // Taking listFiles()[0] assumes this save is the only file in the storage folder.
        File[] saved = new File(FileUtil.getStoragePath()).listFiles();
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // The probe is the saved picture's centre plus the (60, 40) drag plus a further (45, 30),
        // which must still lie on the moved red square.
        int cx = picture.getWidth() / 2;
        int cy = picture.getHeight() / 2;
        assertTrue(red(picture.getPixel(cx + 60 + 45, cy + 40 + 30)));
        // Three pixels in from the left at mid height is still the blue photo, so the square did
        // not spread over the whole picture.
        assertTrue(Color.blue(picture.getPixel(3, cy)) > 200);
    }

    @Test
    public void titlePickOfTheOriginalBecomesThePhotoAtTheScreenWidth() throws Exception {
        Activity editor = editor();
        // Opens the title menu and clicks item 0 after any header views, which takes the pick
        // uncropped as the new photo.
        editor.findViewById(R.id.title).performClick();
        idle();
        ListView choices = find((ViewGroup) editor.getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, choices.getHeaderViewsCount(), 0);
        idle();
        // A 100 x 300 green picture, three times taller than wide.
        File taller = new File(png(100, 300, Color.GREEN));
        answerPick(editor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(taller)));
        ViewGroup.LayoutParams params = source(editor).getLayoutParams();
        // The source keeps the 1:3 ratio within 3 px of rounding; at a width of 720 the height
        // must be 2157 to 2163.
        assertEquals(params.width * 3, params.height, 3);
        // Replacing the photo places no view over it.
        assertNull(placed(editor, 0));
    }

    /** The title menu's 手机比例 crops a 900 x 500 pick to the screen's ratio, its 等比例 to a square. */
    @Test
    public void titleCropsThePickToTheScreensRatioOrSquare() throws Exception {
        Activity editor = editor();
        File wide = new File(png(900, 500, Color.BLUE));
        // Crops are written to a temp folder in external storage, and the last one after sorting
        // is read each round.
        File crops = new File(Environment.getExternalStorageDirectory(), "temp");
        // Screen width over height is the ratio item 1 must give; item 2 must give a square, ratio
        // 1.
        float screen = (float) Utils.getScreenWidth(editor) / Utils.getScreenHeight(editor);
        for (float ratio : new float[]{screen, 1f}) {
            editor.findViewById(R.id.title).performClick();
            idle();
            ListView choices = find((ViewGroup) editor.getWindow().getDecorView(), ListView.class);
            // Item 1 after the headers for the screen ratio, item 2 for the square.
            choices.performItemClick(null, choices.getHeaderViewsCount() + (ratio == 1f ? 2 : 1), 0);
            idle();
            answerPick(editor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wide)));
            File[] files = crops.listFiles();
            // Files are ordered by path and the last is taken as this round's crop; the 2 ms pause
            // at the end of each round keeps the rounds' files apart in that order.
            Arrays.sort(files);
            Bitmap crop = BitmapFactory.decodeFile(files[files.length - 1].getAbsolutePath());
            // Width over height within 0.01; for the square round, the 900 x 500 pick cut to 500 x
            // 500 gives 1.0.
            assertEquals(ratio, (float) crop.getWidth() / crop.getHeight(), 0.01f);
            Thread.sleep(2);
        }
    }

    @Test
    public void doubleTapsOnDateAndWeatherOpenTheirDialogs() throws Exception {
        Activity editor = editor();
        // add_date returns a date view to the editor without any typing.
        Activity date = open(editor, R.id.bt_add_component, ComponentActivity.class);
        date.findViewById(R.id.add_date).performClick();
        answer(editor, date);
        Activity weather = open(editor, R.id.bt_add_component, ComponentActivity.class);
        // The three weather fields typed here end up joined by newlines in the placed view.
        type(weather, R.id.weather_high_low, "晴 18℃~26℃");
        type(weather, R.id.city_quality, "空气良");
        type(weather, R.id.city_fengji, "东风3级");
        weather.findViewById(R.id.add_weather).performClick();
        answer(editor, weather);

        // Index 0 is the date and index 1 the weather, in the order they were added.
        DateImp dateView = (DateImp) placed(editor, 0);
        doubleTap(dateView);
        // The date shows as yyyy-MM-dd after confirming; Calendar.MARCH is month 2, shown as 03.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.MARCH, 8);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-03-08", dateView.getText().toString());

        WeatherImp weatherView = (WeatherImp) placed(editor, 1);
        assertEquals("晴 18℃~26℃\n空气良\n东风3级", weatherView.getText().toString());
        doubleTap(weatherView);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.city_quality)).setText("空气优");
        // Only the quality field was changed, so confirming rebuilds the text with the other two
        // lines kept.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("晴 18℃~26℃\n空气优\n东风3级", weatherView.getText().toString());
    }

    /**
     * Depth-first search that checks a child before descending into it, so a matching group wins
     * over its descendants; earlier siblings come first and null means none was found.
     */
    static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
