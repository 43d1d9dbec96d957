/*
 * Helpers that act out the editor's surroundings for the tests: they write one-colour PNG files,
 * serve such pictures over loopback HTTP, save records through the Bmob SDK, and launch, click,
 * touch and answer screens under Robolectric. Every step that posts work ends with idle(), which
 * runs the paused main looper for a simulated second, so assertions see its results. Work that
 * finishes on other threads, such as Glide loads and Bmob replies, must be awaited with waitFor().
 * open() and answer() are used as a pair: the first starts the screen a click launched, the second
 * passes its result back to the editor.
 */
package com.seldano.tupianjiawenzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the editor the way a user and the screens around it do (not a test). */
public final class MakerDetaliDriver {

    /**
     * Writes the picture to a new temporary file and returns its absolute path, which tests pass
     * on as a real image path or as "image_url".
     */
    public static String png(int w, int h, int color) throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pngBytes(w, h, color));
        }
        return file.getAbsolutePath();
    }

    /** The PNG bytes of a w x h picture in one colour. */
    static byte[] pngBytes(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A loopback server: /RRGGBB.png answers a 40 x 40 picture in that colour. Returns its address. */
    static String server() throws Exception {
        // Port 0 lets the system choose a free port; the returned address carries the chosen one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // For "/00ff00.png" the name becomes "00ff00"; parsed as hex and OR-ed with 0xFF000000
            // it gives opaque green 0xFF00FF00. A name that is not hex makes parseInt throw inside
            // the handler.
            String name = exchange.getRequestURI().getPath().substring(1).replace(".png", "");
            byte[] body = pngBytes(40, 40, 0xFF000000 | Integer.parseInt(name, 16));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Seeds a record of the Bmob stand-in whose BmobFile field holds url. */
    static void seed(Class<? extends BmobObject> type, String field, String url) {
        JsonObject record = new JsonObject();
        // The BmobFile is turned into JSON and set under the given field, so Gson can fill that
        // field of any record type without a setter.
        record.add(field, new Gson().toJsonTree(new BmobFile("image.png", "", url)));
        // The listener ignores the outcome; idle() afterwards runs whatever the save posted to the
        // main thread.
        new Gson().fromJson(record, type).save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        idle();
    }

    /** Clicks button, which launches a screen for a result, and starts that screen as the system would. */
    public static <T extends Activity> T open(Activity editor, int button, Class<T> type) {
        // Clearing the queue first makes the next lookup return the launch caused by this click
        // and not an earlier one.
        shadowOf(editor).clearNextStartedActivities();
        click(editor, button);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Fails at once if the click started a different screen than the caller expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Hands the finished screen's result back to the editor that launched it. */
    public static void answer(Activity editor, Activity screen) {
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code and data to the editor as onActivityResult would get
        // them, matched by the intent that started the screen.
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    static Intent editor(String from) {
        return new Intent(RuntimeEnvironment.getApplication(), MakerDetaliActivity.class).putExtra("from", from);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and its first layout, so its
        // views have sizes when the test continues.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static MakerDetaliActivity start(Intent intent) {
        return start(MakerDetaliActivity.class, intent);
    }

    /** A 256 x 256 white canvas. */
    static MakerDetaliActivity canvas() {
        return start(editor("from_diy").putExtra("prop", 1f));
    }

    public static void idle() {
        // idleFor moves the main looper's clock ahead one second, which also runs messages posted
        // with delays up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until done holds (Glide and Bmob answer from other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, about 5 s in all; it returns without failing when
        // time runs out, so callers assert the condition again afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks view, which opens PictureSelector; its double-click guard (a static clock mark) is cleared first. */
    public static void openPicker(View view) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The picker ignores a click that comes too soon after the previous one; setting the
        // static lastClickTime to -1000 makes this click count as far apart from the last.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        view.performClick();
    }

    /** Answers the open PictureSelector as a user picking the one photo at path would. */
    public static void pick(String path) {
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the picker's result listener directly with a one-item list, as the picker does
        // when the user confirms one photo.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }

    /** The view of the bottom sheet the activity shows now. */
    static View sheet(FragmentActivity activity) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).requireView();
    }

    /** Clicks the item at position of the list, after laying it out. */
    static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring with AT_MOST 2000 both ways and laying out makes the list bind its rows;
        // without it findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (item.findViewById(R.id.viewAll) != null ? item.findViewById(R.id.viewAll) : item).performClick();
        idle();
    }

    static StickerView stickerView(Activity activity) {
        return activity.findViewById(R.id.sticker_view);
    }

    static List<Sticker> stickers(Activity activity) {
        return stickerView(activity).getStickerPosters();
    }

    /** A finger down at from and up at to (a tap when they are the same). */
    static void touch(Activity activity, float[] from, float[] to) {
        touch(stickerView(activity), from, to);
    }

    /** The same on view, in its coordinates; on the window's decor view whatever lies on top there takes it. */
    static void touch(View view, float[] from, float[] to) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up are spaced 0, 50 and 100 ms apart with the same down time, forming one
        // gesture; from equal to to gives a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
        idle();
    }

    /** A finger's tap on the middle of view, through the window. */
    static void tap(Activity activity, View view) {
        // The middle of the view is shifted into window coordinates so the decor view can route
        // the tap to whatever is drawn there.
        float[] p = onScreen(view, new float[]{view.getWidth() / 2f, view.getHeight() / 2f});
        touch(activity.getWindow().getDecorView(), p, p);
    }

    /** Where point p of view lies in the window. */
    static float[] onScreen(View view, float[] p) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left corner in the window; adding it to p turns
        // the view's point into a window point.
        return new float[]{at[0] + p[0], at[1] + p[1]};
    }

    /** The centre of the sticker on the canvas. */
    static float[] centre(Sticker sticker) {
        float[] p = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        // The sticker's own centre is mapped through its matrix, so moves, scales and rotations
        // are included, giving canvas coordinates.
        sticker.getMatrix().mapPoints(p);
        return p;
    }

    static int[] size(Activity activity) {
        View canvas = stickerView(activity);
        // Reads the layout params, the size the editor set on the sticker view, not the size
        // measured at layout.
        return new int[]{canvas.getLayoutParams().width, canvas.getLayoutParams().height};
    }

    /** The canvas background's colour (of its left top pixel when it is a picture, 0 while there is none). */
    static int background(Activity activity) {
        ImageView image = activity.findViewById(R.id.source_image);
        if (image.getDrawable() instanceof ColorDrawable) {
            return ((ColorDrawable) image.getDrawable()).getColor();
        }
        // A background picture is assumed to be a BitmapDrawable; pictures filled with one colour
        // give that colour at (0, 0).
        return image.getDrawable() == null ? 0 : ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static int color(int resId) {
        return RuntimeEnvironment.getApplication().getColor(resId);
    }
}
