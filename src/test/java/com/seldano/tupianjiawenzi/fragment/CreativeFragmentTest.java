/*
 * Opens TextImageActivity with storage and media permissions granted before it starts, then drives
 * the three pages of its pager. tab moves the pager, idles so that the page is created, and
 * returns that page's view. started removes and returns the next started intent, or null when none
 * was started. Each tab leads to the editor with a different from extra: a ratio, a custom width
 * and height, or a picked photo's path.
 */
package com.seldano.tupianjiawenzi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.ui.fragment.ImageSelectFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.activity.TextImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The "text to image" tile: TextImageActivity with CreativeFragment's three tabs. */
@RunWith(RobolectricTestRunner.class)
public class CreativeFragmentTest {
    private TextImageActivity activity;

    @Before
    public void setUp() {
        // Grants both the older storage permissions and READ_MEDIA_IMAGES, covering whichever one
        // the photo tab checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        activity = Robolectric.buildActivity(TextImageActivity.class).setup().get();
    }

    private View tab(int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position);
        return page.getView();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void ratioOpensEditorWithThatRatio() {
        View page = tab(0);
        page.findViewById(R.id.select_seven).performClick();
        page.findViewById(R.id.process).performClick();
        Intent intent = started();
        assertEquals(MakerDetaliActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("from_diy", intent.getStringExtra("from"));
        // The chosen ratio travels as a float extra and must match exactly.
        assertEquals(0.5625f, intent.getFloatExtra("prop", -1), 0f);
    }

    @Test
    public void customSizeOpensEditorOrSaysWhatIsWrong() {
        View page = tab(1);
        EditText width = page.findViewById(R.id.input_width);
        EditText height = page.findViewById(R.id.input_height);
        View process = page.findViewById(R.id.process);

        width.setText("200");
        process.performClick();
        // A width alone is refused with the missing-value toast.
        assertEquals(activity.getString(R.string.please_input_width_height_no), ShadowToast.getTextOfLatestToast());

        height.setText("99999");
        process.performClick();
        // An out-of-range height shows the height field's hint as the toast text, and no editor
        // starts.
        assertEquals(height.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        height.setText("400");
        process.performClick();
        Intent intent = started();
        assertEquals(MakerDetaliActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("from_diy_custome", intent.getStringExtra("from"));
        assertEquals(200, intent.getIntExtra("width", 0));
        assertEquals(400, intent.getIntExtra("height", 0));
    }

    @Test
    public void pickedPhotoOpensEditorOnIt() throws Exception {
        View page = tab(2);
        page.findViewById(R.id.process).performClick();
        // With no photo picked, process only shows a toast.
        assertEquals(activity.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // What ImageSelectHelper hands back once the gallery returns.
        ImageSelectFragment fragment = (ImageSelectFragment) ((FragmentPagerItemAdapter)
                ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).getPage(2);
        // Calls the result callback directly, as the picker would, with one LocalMedia whose real
        // path is the file written above.
        fragment.onResult(picked);
        page.findViewById(R.id.process).performClick();
        Intent intent = started();
        assertEquals(MakerDetaliActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("from_diy_image", intent.getStringExtra("from"));
        // The editor receives the real path as image_url.
        assertEquals(photo.getPath(), intent.getStringExtra("image_url"));
    }

    @Test
    public void backClosesTheScreen() {
        // Back finishes the screen.
        activity.findViewById(R.id.poster_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
