/*
 * Drives CardOneActivity under Robolectric with a fully filled CardInfo and checks which style
 * positions put label prefixes before the phone, address and website texts. It also checks that
 * saving writes three pictures into FileUtil's storage folder, and that the settings row opens
 * MyCollectionActivity listing those same three files. Before saving or sharing, the tests measure
 * card_all at 720 px wide and lay it out by hand so the card has bounds to draw. Posted work on
 * the main looper is run by idling it explicitly.
 */
package com.seldano.cardmade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.CardInfo;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.tupianjiawenzi.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Objects;

/** The business card (CardOneActivity) and the saved-pictures row of the settings that lists what it saved. */
@RunWith(RobolectricTestRunner.class)
public class CardOneActivityTest {

    /**
     * Builds a card with every text field set and only the style position varying, so tests at
     * positions 1, 2, 3 and 7 compare the same texts.
     */
    static CardInfo card(int position) {
        CardInfo info = new CardInfo();
        info.setName("林小满");
        info.setJob("设计师");
        info.setPhone("13800000000");
        info.setAddress("杭州");
        info.setEmail("lin@example.com");
        info.setWebSite("example.com");
        info.setSolagon("做好每一张图");
        info.setCompanyName("小满工作室");
        info.setPostion(position);
        return info;
    }

    /**
     * Passes the card under the "info" extra; setup() takes the activity through create, start and
     * resume.
     */
    private static Activity start(CardInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardOneActivity.class).putExtra("info", info);
        return Robolectric.buildActivity(CardOneActivity.class, intent).setup().get();
    }

    /**
     * Reads a view's current text; the id must belong to a TextView or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsItsStyleSavesThreePicturesAndTheSettingsListThem() throws Exception {
        // Grants both storage permissions on the application shadow before the card starts, as the
        // save below writes into external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity card = start(card(2));
        // At position 2 the name stays bare while the phone and website get the 电话： and 网址：
        // prefixes.
        assertEquals("林小满", text(card, R.id.name));
        assertEquals("电话：13800000000", text(card, R.id.phone));
        assertEquals("网址：example.com", text(card, R.id.webSite));
        assertEquals("详情", text(card, R.id.title));

        View all = card.findViewById(R.id.card_all);
        // Measures card_all at an exact 720 px width with unbounded height, then lays it out at
        // its measured size, so it has non-zero bounds when the save draws it.
        all.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        all.layout(0, 0, all.getMeasuredWidth(), all.getMeasuredHeight());
        card.findViewById(R.id.save_to_photo).performClick();
        File folder = new File(FileUtil.getStoragePath());
        // Polls at most 100 times, 50 ms apart (about 5 s), idling the main looper each round, and
        // stops early once three files exist; folder.list() must not be null, so the folder has to
        // exist by then.
        for (int i = 0; i < 100 && Objects.requireNonNull(folder.list()).length < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly three, so a file left over in the folder from earlier would break the count.
        assertEquals(3, folder.list().length);

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The click only records a started intent, so the collection screen is built from that
        // intent by hand next.
        settings.findViewById(R.id.my_bc).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(MyCollectionActivity.class.getName(), open.getComponent().getClassName());
        Activity collection = Robolectric.buildActivity(MyCollectionActivity.class, open).setup().get();
        // One adapter item per saved file, matching the three counted above.
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) collection.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The path label may carry text before the folder path, hence endsWith rather than equals.
        assertTrue(text(collection, R.id.path).endsWith(folder.getAbsolutePath()));
    }

    @Test
    public void aRecreatedCardLabelsItsTextsOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardOneActivity.class).putExtra("info", card(3));
        // recreate() destroys and rebuilds the activity with the same intent; the labels must
        // still appear once, so labelling the already labelled text would show 电话：电话：13800000000
        // and fail.
        Activity card = Robolectric.buildActivity(CardOneActivity.class, intent).setup().recreate().get();
        assertEquals("电话：13800000000", text(card, R.id.phone));
        assertEquals("地址：杭州", text(card, R.id.address));
    }

    @Test
    public void shareHandsTheCardOverAsAContentUri() {
        // Puts the public Pictures folder inside external storage and clears the FileProvider
        // cache, so the shared picture falls under a provider root and gets a content URI.
        EditorPartsTest.deviceStorage();
        Activity card = start(card(1));
        View all = card.findViewById(R.id.card_all);
        all.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        all.layout(0, 0, all.getMeasuredWidth(), all.getMeasuredHeight());
        // The started intent wraps the ACTION_SEND intent under EXTRA_INTENT, as a chooser does,
        // and that inner intent is what the asserts read.
        card.findViewById(R.id.right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void plainStyleKeepsTheTextsAsTheyAre() {
        // Position 7 shows the phone and company name without any label prefix.
        Activity card = start(card(7));
        assertEquals("13800000000", text(card, R.id.phone));
        assertEquals("小满工作室", text(card, R.id.company_name));
    }
}
