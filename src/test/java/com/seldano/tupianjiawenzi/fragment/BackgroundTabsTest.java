/*
 * Opens BackgroundActivity, moves its pager to a tab, lays out that tab's grid and clicks one
 * item, then reads the result the activity finished with. choose is shared by all three tabs and
 * itself checks the RESULT_OK finish. Each test is left to check the result type and its extra: a
 * colour index, a saved gradient file or the url of an online image.
 */
package com.seldano.tupianjiawenzi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.BackgroundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** BackgroundActivity's tabs hand their choice back to the editor. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTabsTest {

    private Intent choose(int tab, int item) {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab)
                .getView().findViewById(R.id.recycler_view);
        // The raw 1000 values carry no mode bits, so they measure as UNSPECIFIED. Laying out by
        // hand makes the holder for the item exist before it is clicked.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void colourTabReturnsTheColourIndex() {
        Intent result = choose(0, 3);
        assertEquals("RESULT_TYPE_COLOR", result.getStringExtra("result_type"));
        // The default of -1 makes a missing extra fail the check rather than match.
        assertEquals(3, result.getIntExtra("color_bg", -1));
    }

    @Test
    public void gradientTabReturnsASavedImage() {
        Intent result = choose(1, 2);
        assertEquals("RESULT_TYPE_IMAGE", result.getStringExtra("result_type"));
        // A gradient comes back as the path of an image file that must exist.
        assertTrue(new File(result.getStringExtra("image_bg")).isFile());
    }

    @Test
    public void imageTabReturnsTheOnlineImage() throws Exception {
        // One BackgroundInfo record on the (stand-in) server.
        File table = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bmob/BackgroundInfo.json");
        // Writes a one-record BackgroundInfo table under files/bmob for the image tab to list.
        table.getParentFile().mkdirs();
        String url = "http://127.0.0.1:1/bg.png";
        Files.write(table.toPath(), ("[{\"objectId\":\"b1\",\"detailUrl\":{\"url\":\"" + url + "\"}}]").getBytes());
        Intent result = choose(2, 0);
        assertEquals("RESULT_TYPE_IMAGE", result.getStringExtra("result_type"));
        // The image tab returns the record's detailUrl unchanged rather than a local file.
        assertEquals(url, result.getStringExtra("image_bg"));
    }
}
