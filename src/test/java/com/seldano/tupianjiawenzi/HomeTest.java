/*
 * Drives the home screen and DraftActivity against draft files on disk. It checks that each tile
 * opens its screen, that both lists show, reopen and delete drafts, and that unreadable draft
 * files give no row. draft() writes each draft as a preview bitmap plus a JSON record through
 * FileUtil. The lists load drafts off the main thread, so every grid check goes through await.
 * Native graphics mode gives real bitmap pixels for the red previews.
 */
package com.seldano.tupianjiawenzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seldano.tupianjiawenzi.activity.AddTextToLeftRightActivity;
import com.seldano.tupianjiawenzi.activity.AddTextToTopBottomActivity;
import com.seldano.tupianjiawenzi.activity.DraftActivity;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.activity.SettingActivity;
import com.seldano.tupianjiawenzi.activity.TextImageActivity;
import com.seldano.tupianjiawenzi.activity.TextPosterActivity;
import com.seldano.tupianjiawenzi.bean.DraftInfo;
import com.seldano.tupianjiawenzi.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The home screen's tiles and its drafts grid, and DraftActivity's full list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /** Drafts load on a worker thread (and previews on Glide's): waits for them, boundedly, idling the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each sleep, so one already met costs no wait. At most
        // 500 rounds of a 10 ms sleep plus a looper idle allow roughly five seconds, after which
        // the final assert fails the test instead of hanging it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A draft as the editor saves it: a preview image and a DraftInfo JSON in the draft folder. */
    private static String draft(String date) {
        // A 40 by 30 red image gives the row a preview with real pixels. The path FileUtil returns
        // for it becomes the record's tempPath.
        Bitmap preview = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        preview.eraseColor(Color.RED);
        DraftInfo info = new DraftInfo();
        info.setTempPath(FileUtil.saveBitmap(preview));
        info.setDate(date);
        // The JSON path is returned so callers can match a row to its file; it is the path the
        // editor intent later carries as txt_path.
        String path = FileUtil.createDraftJsonFile();
        FileUtil.saveJsonToSDCard(path, new Gson().toJson(info));
        return path;
    }

    @Test
    public void tilesOpenTheirScreensAndWithoutDraftsTheHintShows() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The hint turning visible shows the load has finished with nothing to list, before any
        // tile is clicked.
        await(() -> home.findViewById(R.id.tvEmptyHint).getVisibility() == View.VISIBLE);
        Map<Integer, Class<?>> tiles = new HashMap<>();
        tiles.put(R.id.image_add_text, MakerDetaliActivity.class);
        tiles.put(R.id.add_text_top_bottom, AddTextToTopBottomActivity.class);
        tiles.put(R.id.add_text_left_right, AddTextToLeftRightActivity.class);
        tiles.put(R.id.text_poster, TextPosterActivity.class);
        tiles.put(R.id.text_to_image, TextImageActivity.class);
        tiles.put(R.id.btnSettings, SettingActivity.class);
        tiles.put(R.id.btnViewAll, DraftActivity.class);
        // Each click starts one activity, and getNextStartedActivity takes it off the queue. So
        // every assertion sees only the screen its own tile opened, whatever order the HashMap
        // yields.
        for (Map.Entry<Integer, Class<?>> tile : tiles.entrySet()) {
            home.findViewById(tile.getKey()).performClick();
            assertEquals(tile.getValue().getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeGridShowsReopensAndDeletesDrafts() throws Exception {
        // Home reports an empty list through tvEmptyHint.
        draftsAreShownReopenedAndDeleted(Robolectric.buildActivity(MainActivity.class), R.id.tvEmptyHint);
    }

    @Test
    public void draftActivityShowsReopensAndDeletesDrafts() throws Exception {
        // DraftActivity's empty state is the view with id icon.
        draftsAreShownReopenedAndDeleted(Robolectric.buildActivity(DraftActivity.class), R.id.icon);
    }

    /** An empty draft file and one cut short are passed over: both lists show the draft beside them. */
    @Test
    public void emptyOrBrokenDraftFilesArePassedOver() throws Exception {
        // Both broken files sit in the same draft folder as the valid one, and both screens read
        // that folder in turn.
        FileUtil.saveJsonToSDCard(FileUtil.createDraftJsonFile(), "");
        FileUtil.saveJsonToSDCard(FileUtil.createDraftJsonFile(), "{\"date\":");
        draft("2024-01-01 10:00");
        for (Class<? extends Activity> screen : List.of(MainActivity.class, DraftActivity.class)) {
            RecyclerView grid = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recycler_view);
            // Exactly one row means both broken files were passed over instead of being listed or
            // emptying the list.
            await(() -> grid.getChildCount() == 1);
        }
    }

    private static void draftsAreShownReopenedAndDeleted(ActivityController<? extends Activity> controller, int emptyId) throws Exception {
        // Maps each displayed date to its JSON path, so a row can be matched to its file whichever
        // order the list uses.
        Map<String, String> dates = new HashMap<>();
        dates.put("2024-01-01 10:00", draft("2024-01-01 10:00"));
        dates.put("2024-02-02 20:00", draft("2024-02-02 20:00"));
        Activity screen = controller.setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() == 2);
        // With both rows in, the empty view must be gone.
        assertEquals(View.GONE, screen.findViewById(emptyId).getVisibility());

        View row = grid.getChildAt(0);
        String date = ((TextView) row.findViewById(R.id.date)).getText().toString();
        assertTrue(date.startsWith(screen.getString(R.string.create_at)));
        // The row text is the create_at string followed by the date. Stripping that prefix from,
        // say, the prefix plus 2024-02-02 20:00 leaves the key that finds the row's file.
        String path = dates.get(date.substring(screen.getString(R.string.create_at).length()));
        assertNotNull(path);
        // The preview image arrives separately from the row text, hence its own wait.
        await(() -> ((ImageView) row.findViewById(R.id.template_image)).getDrawable() != null);

        // Tapping viewAll reopens the draft in the editor and passes from_draft together with the
        // draft's JSON path.
        row.findViewById(R.id.viewAll).performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(MakerDetaliActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("from_draft", editor.getStringExtra("from"));
        assertEquals(path, editor.getStringExtra("txt_path"));

        // Deleting asks first; confirmed, the file goes and the grid shows what is left.
        row.findViewById(R.id.draft_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Idling runs the work the confirm click posts, so the file check and the row count see
        // its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(path).exists());
        assertEquals(1, grid.getChildCount());

        // The last draft deleted on another screen: coming back reloads the folder, now empty.
        controller.pause();
        // Deleting both paths while paused, one of them already gone, stands for another screen
        // removing the last draft.
        dates.values().forEach(FileUtil::deleteFile);
        controller.resume();
        await(() -> screen.findViewById(emptyId).getVisibility() == View.VISIBLE);
        assertEquals(0, grid.getChildCount());

        // A draft saved meanwhile shows on coming back; deleting it, the last one, shows the empty state at once.
        controller.pause();
        // Saved while paused, so only the reload on resume can make it appear.
        draft("2024-03-03 09:00");
        controller.resume();
        await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.draft_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // There is no await here: the empty view must show right after the delete, without another
        // folder load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(emptyId).getVisibility());
    }
}
