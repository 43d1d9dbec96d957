package com.seldano.tupianjiawenzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldano.tupianjiawenzi.activity.DraftActivity;
import com.seldano.tupianjiawenzi.activity.SettingActivity;
import com.seldano.tupianjiawenzi.activity.SuggestionActivity;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Jobs 4 to 6 of issue 5: the settings screen, feedback, and the help page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((View) settings.findViewById(R.id.image_two).getParent()).performClick();
        assertEquals(DraftActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SuggestionActivity.class.getName(), click(settings, R.id.my_advice).getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", StartTest.pageOf(click(settings, R.id.my_pri)));
        assertEquals("file:///android_asset/user.html", StartTest.pageOf(click(settings, R.id.my_user)));

        Intent market = click(settings, R.id.my_comment);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.seldano.tupianjiawenzi", market.getDataString());
        // Where no app handles it, startActivity throws and a toast says so.
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.my_comment).performClick();
        assertEquals(settings.getString(R.string.not_online), ShadowToast.getTextOfLatestToast());

        ImageView toggle = settings.findViewById(R.id.push_toggle);
        settings.findViewById(R.id.my_push).performClick();
        assertEquals(R.mipmap.icon_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.my_push).performClick();
        assertEquals(R.mipmap.icon_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSavedAndAnEmptyFieldKeepsTheScreen() throws Exception {
        Activity advice = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        File table = new File(advice.getFilesDir(), "bmob/AdviceInfo.json");
        advice.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请给点建议~~", ((TextInputLayout) advice.findViewById(R.id.relativeLayout_username)).getError().toString());
        assertFalse(table.exists() || advice.isFinishing());

        ((EditText) advice.findViewById(R.id.editText_username)).setText("多些字体");
        advice.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈成功~~", ShadowToast.getTextOfLatestToast());
        String saved = new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\"title\":\"多些字体\"") && saved.contains("\"from\":\"tupiandashi\""));
        assertTrue(advice.isFinishing());
    }

    @Test
    public void helpIsTheDefaultPage() {
        Intent help = new Intent().putExtra(WebPageActivity.FROM, WebPageActivity.FROM_HELP);
        assertEquals("https://cdn.example/2020/09/06/50e2f29640125974803a24f70c55156d.html", StartTest.pageOf(help));
    }
}
