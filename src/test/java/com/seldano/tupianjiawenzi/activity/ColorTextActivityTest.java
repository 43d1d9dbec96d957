/*
 * Runs the effect-text screen under Robolectric against a loopback HTTP server. The server serves
 * a bundled TTF for paths ending in .ttf and an 8 px green PNG for any other path. Records saved
 * through Gson-built backend objects point their URLs at that server before the screen starts.
 * Each test then taps a tab row, the text or a button, and inspects the bitmap drawn by the
 * STextView. Results that arrive later are waited for by await, which polls a condition while
 * idling the main looper. The last tests draw a VisualArtTextView straight into a 400 px bitmap
 * and check outlines and translucency by scanning pixel rows.
 */
package com.seldano.tupianjiawenzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.core.view.STextView;
import com.google.gson.Gson;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.FontInfo;
import com.seldano.tupianjiawenzi.bean.SpecialTextInfo;
import com.seldano.tupianjiawenzi.bean.WenLiInfo;
import com.seldano.tupianjiawenzi.dialog.InputTextDialog;
import com.seldano.tupianjiawenzi.fragment.FontFragment;
import com.seldano.tupianjiawenzi.fragment.FontSizeFragment;
import com.seldano.tupianjiawenzi.fragment.SpecialTextFragment;
import com.seldano.tupianjiawenzi.fragment.TextureFragment;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.view.VisualArtTextView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** The effect-text screen as the editor starts it: an Intent without extras, for a result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorTextActivityTest {
    /**
     * Created before each test on a system-chosen loopback port and stopped after it; base is its
     * root URL ending in a slash.
     */
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // The image body is encoded once per test, and every non-.ttf request gets these same
        // bytes.
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] font;
        // The font is read from test resources on the classpath; if the resource is absent, in is
        // null and the test fails here.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/CutiveMono.ttf")) {
            font = in.readAllBytes();
        }
        // Port 0 lets the system pick a free port; a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Routing is by suffix only: mono.ttf gets the font, while s.png or t.png get the
            // green PNG.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".ttf") ? font : png.toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static ColorTextActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorTextActivity.class);
        ColorTextActivity activity = Robolectric.buildActivity(ColorTextActivity.class, intent).setup().get();
        // Idles once so work posted during creation has finished before a test reads views or
        // fragments.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds 50 ms apart, about 5 s in all, idling each round so posted callbacks
        // run. The final assert fails the test if the condition never turned true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void save(Class<? extends BmobObject> table, String json) {
        // Deserialises the JSON into the given table type and saves it. The empty listener ignores
        // the outcome, so a failed save only shows up later as a missing row.
        new Gson().fromJson(json, table).save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        idle();
    }

    private static STextView text(Activity activity) {
        return activity.findViewById(R.id.specialTextView);
    }

    /**
     * Counts exact ARGB matches over every pixel, so blended edge pixels are left out.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /** Taps a row of the list in the given tab. */
    private static void pick(ColorTextActivity activity, Class<? extends Fragment> tab, int row) {
        // Every fragment of the given class is handled, and its root view is taken to be the
        // RecyclerView.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView list = (RecyclerView) fragment.getView();
                // Scrolling and then idling binds the row, so findViewHolderForAdapterPosition
                // doesn't return null for rows that started off screen.
                list.scrollToPosition(row);
                idle();
                // The click goes to the row's viewAll child when it has one, or else to the row
                // itself.
                View item = list.findViewHolderForAdapterPosition(row).itemView;
                (item.findViewById(R.id.viewAll) != null ? item.findViewById(R.id.viewAll) : item).performClick();
            }
        }
        idle();
    }

    @Test
    public void tapOnTheTextTypesNewText() {
        ColorTextActivity activity = start();
        // The starting width is kept to prove the typed text redrew the bitmap.
        int before = text(activity).getBitmap().getWidth();
        text(activity).performClick();
        idle();
        // The input dialog is found by its fragment tag, base_bottom_dialog.
        InputTextDialog dialog = (InputTextDialog) activity.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
        ((EditText) dialog.getView().findViewById(R.id.edit_text)).setText("Hi");
        dialog.getView().findViewById(R.id.dialog_confirm).performClick();
        idle();
        Bitmap drawn = text(activity).getBitmap();
        assertNotEquals(before, drawn.getWidth());
        assertTrue(count(drawn, Color.BLACK) > 0);
    }

    @Test
    public void specialStyleReplacesTheLayers() {
        // specialJson is a JSON string nested inside JSON, hence the double escaping; it holds one
        // layer whose paint colour is ff0000.
        save(SpecialTextInfo.class, "{\"thumbImage\":{\"url\":\"" + base + "s.png\"},"
                + "\"specialJson\":\"{\\\"layers\\\":[{\\\"paintParam\\\":{\\\"color\\\":\\\"ff0000\\\"}}]}\"}");
        ColorTextActivity activity = start();
        pick(activity, SpecialTextFragment.class, 0);
        Bitmap drawn = text(activity).getBitmap();
        // Red appears and no black remains, so the style's layers replaced the default drawing
        // instead of adding to it.
        assertTrue(count(drawn, Color.RED) > 0);
        assertEquals(0, count(drawn, Color.BLACK));
    }

    /** The style tab's view made again (the fragment and its model kept) lists each style once. */
    @Test
    public void specialStylesAreListedOnceWhenTheTabViewIsMadeAgain() {
        // An empty specialJson is enough here, since only the number of rows matters.
        save(SpecialTextInfo.class, "{\"thumbImage\":{\"url\":\"" + base + "s.png\"},\"specialJson\":\"{}\"}");
        ColorTextActivity activity = start();
        FragmentManager manager = activity.getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SpecialTextFragment) {
                // Detach then attach destroys and recreates the fragment's view while keeping the
                // same fragment instance.
                manager.beginTransaction().detach(fragment).commitNow();
                manager.beginTransaction().attach(fragment).commitNow();
                idle();
                // One saved record must give exactly one row, not one per view creation.
                assertEquals(1, ((RecyclerView) fragment.getView()).getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void sizeTabResizesTheText() {
        ColorTextActivity activity = start();
        int before = text(activity).getBitmap().getHeight();
        // Picks the last entry of Constants.textsizes; a height more than twice the start shows
        // the size really took effect.
        pick(activity, FontSizeFragment.class, Constants.textsizes.length - 1);
        assertTrue(text(activity).getBitmap().getHeight() > before * 2);
    }

    @Test
    public void fontTabDownloadsAndAppliesTheFont() throws Exception {
        save(FontInfo.class, "{\"name\":\"Mono\",\"fontUrl\":{\"url\":\"" + base + "mono.ttf\"}}");
        ColorTextActivity activity = start();
        // Narrow glyphs make the width change obvious when a monospaced font is applied.
        text(activity).setText("iiii");
        int before = text(activity).getBitmap().getWidth();
        pick(activity, FontFragment.class, 0);
        // The font arrives after a download, so the test waits for the width to change.
        await(() -> text(activity).getBitmap().getWidth() != before);
    }

    @Test
    public void textureTabFillsTheTextWithTheImage() throws Exception {
        save(WenLiInfo.class, "{\"thumbUrl\":{\"url\":\"" + base + "t.png\"}}");
        ColorTextActivity activity = start();
        pick(activity, TextureFragment.class, 0);
        // Green pixels can only come from the served texture image.
        await(() -> count(text(activity).getBitmap(), Color.GREEN) > 0);
    }

    @Test
    public void saveReturnsThePngPath() throws Exception {
        ColorTextActivity activity = start();
        Bitmap drawn = text(activity).getBitmap();
        activity.findViewById(R.id.save).performClick();
        // The result is read only once the activity is finishing.
        await(activity::isFinishing);
        assertEquals(Constants.COLOR_TEXT_RESULT, shadowOf(activity).getResultCode());
        // image_url holds a file path. The same width and the same black pixel count show the
        // saved PNG is the bitmap drawn at the start.
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("image_url"));
        assertEquals(drawn.getWidth(), saved.getWidth());
        assertEquals(count(drawn, Color.BLACK), count(saved, Color.BLACK));
    }

    @Test
    public void backClosesWithoutAResult() {
        ColorTextActivity activity = start();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // A canceled code and a null result intent mean back set no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    /** A 400 px square VisualArtTextView showing "I" in theme, drawn. */
    private static Bitmap art(VisualArtTextView.Theme theme) {
        // The view has no parent, so it is measured and laid out by hand at exactly 400 by 400
        // before it is drawn into a bitmap of the same size.
        VisualArtTextView view = new VisualArtTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("I");
        view.setTheme(theme);
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Row y of bitmap, a letter a pixel: 'a' for colour a, 'b' for colour b, '.' for any other. */
    private static String row(Bitmap bitmap, int y, int a, int b) {
        // Turns one pixel row into letters so regexes can check the order of colours along it.
        StringBuilder letters = new StringBuilder();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int pixel = bitmap.getPixel(x, y);
            letters.append(pixel == a ? 'a' : pixel == b ? 'b' : '.');
        }
        return letters.toString();
    }

    /** STICKER rings its orange text with a brown outline; MINIMAL_LINE draws the text as a black outline only. */
    @Test
    public void stickerAndLineThemesOutlineTheText() {
        Bitmap sticker = art(VisualArtTextView.Theme.STICKER);
        Bitmap line = art(VisualArtTextView.Theme.MINIMAL_LINE);
        boolean ringed = false;
        boolean hollow = false;
        for (int y = 0; y < 400; y++) {
            // The pattern needs a brown pixel before any orange one, then orange after it, so the
            // row enters the letter through the brown ring.
            ringed |= row(sticker, y, Color.parseColor("#5D2E17"), Color.parseColor("#E67E22")).matches("[^b]*a.*b.*");
            // The pattern needs black, then white, then black again on one row, so the letter's
            // inside is left unfilled.
            hollow |= row(line, y, Color.BLACK, Color.WHITE).matches(".*a.*b.*a.*");
        }
        assertTrue(ringed);
        assertTrue(hollow);
    }

    /** ACID's big circles let the dark ground through. */
    @Test
    public void acidCirclesAreTranslucent() {
        // Pixel (1,1) is in a corner; a green channel below 0x80 there shows the dark ground
        // coming through.
        assertTrue(Color.green(art(VisualArtTextView.Theme.ACID).getPixel(1, 1)) < 0x80);
    }
}
