/*
 * Starts the editor activity through the shared driver with each kind of launch intent and checks
 * the canvas it builds, reading back the sticker view's layout size and the colour shown behind
 * it. A picked photo keeps its own size when it is narrower than 256 px. Ratio and custom canvases
 * get the white bg_color_18 background. A photo handed in by path is scaled down until it fits the
 * width.
 */
package com.seldano.tupianjiawenzi.activity;

import static com.seldano.tupianjiawenzi.activity.MakerDetaliDriver.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.seldano.tupianjiawenzi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The canvas the editor starts with (the screen is 320 px wide). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerDetaliCanvasTest {

    @Test
    public void pickedPhotoBecomesTheCanvas() throws Exception {
        MakerDetaliActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MakerDetaliActivity.class));
        // Before any photo is chosen there is no canvas to write, so save only shows the error
        // toast; this is checked before picking.
        click(activity, R.id.save);
        assertEquals(activity.getString(R.string.toast_save_image_error), ShadowToast.getTextOfLatestToast());

        openPicker(activity.findViewById(R.id.select_image));
        pick(png(200, 100, Color.RED));

        assertEquals(View.GONE, activity.findViewById(R.id.select_image_all).getVisibility());
        // 200 px is under the 256 px limit, so the photo's own 200 x 100 size is used unscaled.
        assertEquals(200, size(activity)[0]);
        assertEquals(100, size(activity)[1]);
        assertEquals(Color.RED, background(activity));
    }

    @Test
    public void ratioAndCustomCanvasesAreWhite() {
        MakerDetaliActivity ratio = start(editor("from_diy").putExtra("prop", 1.5f));
        // The width is 4/5 of the 320 px screen, 256, and prop multiplies it into the height: 256
        // x 1.5 = 384.
        assertEquals(256, size(ratio)[0]);
        assertEquals(384, size(ratio)[1]);
        assertEquals(color(R.color.bg_color_18), background(ratio));

        MakerDetaliActivity custom = start(editor("from_diy_custome").putExtra("width", 150).putExtra("height", 90));
        // A custom canvas takes width and height straight from the extras, with no fitting to the
        // screen.
        assertEquals(150, size(custom)[0]);
        assertEquals(90, size(custom)[1]);
        assertEquals(color(R.color.bg_color_18), background(custom));
    }

    /** A photo chosen elsewhere comes in under "image_url"; a wider one is fitted to 4/5 of the screen. */
    @Test
    public void photoFromElsewhereIsReadFromImageUrl() throws Exception {
        MakerDetaliActivity activity = start(editor("from_diy_image").putExtra("image_url", png(640, 320, Color.BLUE)));
        // 640 x 320 shrunk to width 256 keeps its 2:1 ratio, so the height becomes 128.
        assertEquals(256, size(activity)[0]);
        assertEquals(128, size(activity)[1]);
        assertEquals(Color.BLUE, background(activity));
    }
}
