/*
 * Walks the splash screen through its cases. On the first start a privacy dialog shows, its two
 * links open the user and privacy pages, agreeing stores a privacy flag and goes to MainActivity,
 * and declining closes the app. A later start skips the dialog and goes home after its delay. A
 * saved, visible Ads record makes the splash set an ads flag while still heading home.
 */
package com.seldano.tupianjiawenzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.seldano.tupianjiawenzi.activity.SplashActivity;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;
import com.seldano.tupianjiawenzi.bean.Ads;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Privacy consent on the first start, then the ads switch, then home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each call builds a new splash, so preferences stored earlier in the same test decide what it
     * shows.
     */
    private static Activity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The page a link (or any "from" intent) opens in WebPageActivity. */
    static String pageOf(Intent intent) {
        Activity web = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        // The page's WebView is the first child of the about_webview container, and its shadow
        // records the last address loaded.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.about_webview)).getChildAt(0);
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The screen the splash leaves for once its 2 s are up (3 s: the dialog's exit animation runs first). */
    private static String next(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentLinksThePagesAndAgreeingGoesHome() {
        Activity splash = splash();
        Spanned text = (Spanned) ((TextView) splash.findViewById(R.id.privacy_content)).getText();
        // getSpans gives no order to rely on, so each link is placed by the text at its start. The
        // user agreement link fills slot 0 and the other fills slot 1.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = new String[2];
        for (int i = 0; i < 2; i++) {
            links[i].onClick(splash.findViewById(R.id.privacy_content));
            pages[text.toString().substring(text.getSpanStart(links[i])).startsWith("<<用户协议>>") ? 0 : 1] =
                    pageOf(shadowOf(splash).getNextStartedActivity());
        }
        assertEquals("file:///android_asset/user.html", pages[0]);
        assertEquals("file:///android_asset/privacy.html", pages[1]);

        // Agreeing stores the privacy key, which is what lets later starts skip the dialog.
        splash.findViewById(R.id.privacy_confirm).performClick();
        assertTrue(new SharedPreferencesUtil(splash).contain("privacy"));
        assertEquals(MainActivity.class.getName(), next(splash));

        // A second start asks nothing; with no Ads record stored it goes home after 2 s.
        Activity second = splash();
        // With no dialog, there is no privacy_confirm view anywhere on the screen.
        assertNull(second.findViewById(R.id.privacy_confirm));
        // At 1.9 s nothing has started yet, and the further 3 s in next pass the 2 s mark. So the
        // move home happens in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next(second));
    }

    @Test
    public void decliningClosesTheApp() {
        Activity splash = splash();
        splash.findViewById(R.id.privacy_not_confirm).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.not_confirm_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(new SharedPreferencesUtil(splash).contain("privacy"));
    }

    @Test
    public void visibleAdsRecordSetsTheFlagAndWithoutAnAdGoesHome() throws Exception {
        Ads ads = new Ads();
        ads.setObjectId("7f6fe31b7c");
        // The private visible field is set through reflection, and the save's result is ignored.
        Field visible = Ads.class.getDeclaredField("visible");
        visible.setAccessible(true);
        visible.set(ads, true);
        ads.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
            }
        });
        // Idling lets the save finish before the splash reads the record.
        shadowOf(Looper.getMainLooper()).idle();
        // The privacy flag is set first so the splash skips the dialog.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).put("privacy", true);

        Activity splash = splash();
        // SaveSuccessActivity reads the flag through SharedPreferencesUtil.
        assertTrue(new SharedPreferencesUtil(splash).contain("ads"));
        assertEquals(MainActivity.class.getName(), next(splash));
    }
}
