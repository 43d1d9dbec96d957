/*
 * Exercises the settings rows, the login, register and sign-out flow behind the account rows, the
 * VIP display, the feedback screen and the help page. Account and feedback records go to JSON
 * tables in the app's files directory, which some tests read or edit directly to check or set a
 * record's fields. Pages opened in WebPageActivity are read back through StartTest.pageOf, and
 * started screens through click.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldano.cardmade.activity.GoumaiActivity;
import com.seldano.cardmade.activity.LoginActivity;
import com.seldano.cardmade.bean.User;
import com.seldano.tupianjiawenzi.activity.DraftActivity;
import com.seldano.tupianjiawenzi.activity.SettingActivity;
import com.seldano.tupianjiawenzi.activity.SuggestionActivity;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The settings screen, feedback, and the help page; the settings' account rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks the view and returns the intent it started, or null if it started none. Reading the
     * intent also takes it off the queue.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((View) settings.findViewById(R.id.image_two).getParent()).performClick();
        // The drafts row was clicked through the parent of its image_two icon and must open
        // DraftActivity.
        assertEquals(DraftActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SuggestionActivity.class.getName(), click(settings, R.id.my_advice).getComponent().getClassName());
        // The privacy and user rows open local asset pages in WebPageActivity.
        assertEquals("file:///android_asset/privacy.html", StartTest.pageOf(click(settings, R.id.my_pri)));
        assertEquals("file:///android_asset/user.html", StartTest.pageOf(click(settings, R.id.my_user)));

        // The rate row sends a view intent to the market address for the app's own package id.
        Intent market = click(settings, R.id.my_comment);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.seldano.tupianjiawenzi", market.getDataString());
        // Where no app handles it, startActivity throws and a toast says so.
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.my_comment).performClick();
        assertEquals(settings.getString(R.string.not_online), ShadowToast.getTextOfLatestToast());

        ImageView toggle = settings.findViewById(R.id.push_toggle);
        // Two taps flip the push icon to open and back to closed. The resource id the drawable was
        // created from tells which icon shows.
        settings.findViewById(R.id.my_push).performClick();
        assertEquals(R.mipmap.icon_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.my_push).performClick();
        assertEquals(R.mipmap.icon_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    /** Types a name and password into the login screen and taps login or register. */
    private static String signIn(String name, String password, int button) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(button).performClick();
        // Idling lets whatever the click posts reach the screen before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A finishing login screen means success and gives done. Otherwise the latest toast tells
        // which check failed.
        return login.isFinishing() ? "done" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void accountRowsSignInShowTheUserAndSignOut() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        TextView name = settings.findViewById(R.id.username);
        // Signed out, the name row invites login, the VIP row can't be clicked and the sign-out
        // row is hidden.
        assertEquals(settings.getString(R.string.login_or_register), name.getText().toString());
        assertFalse(settings.findViewById(R.id.vip).isClickable());
        assertEquals(View.GONE, settings.findViewById(R.id.login_out).getVisibility());
        assertEquals(LoginActivity.class.getName(), click(settings, R.id.login).getComponent().getClassName());

        // Traces the account rules in order. An empty name is rejected and an unknown name can't
        // log in. Registering succeeds once, and registering the same name again fails. After
        // User.logOut, a wrong password fails and the right one succeeds.
        assertEquals(settings.getString(R.string.login_empty), signIn("", "secret", R.id.login));
        assertEquals(settings.getString(R.string.login_failed), signIn("mei", "secret", R.id.login));
        assertEquals("done", signIn("mei", "secret", R.id.register));
        assertEquals(settings.getString(R.string.register_failed), signIn("mei", "other", R.id.register));
        User.logOut();
        assertEquals(settings.getString(R.string.login_failed), signIn("mei", "wrong", R.id.login));
        assertEquals("done", signIn("mei", "secret", R.id.login));

        // Pausing and resuming makes the screen show the signed-in user: the name fills in and
        // sign-out appears.
        controller.pause().resume();
        assertEquals("mei", name.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.login_out).getVisibility());
        assertEquals(GoumaiActivity.class.getName(), click(settings, R.id.vip).getComponent().getClassName());
        // The purchase screen is built directly. Tapping buy gives the unpaid toast formatted with
        // 未支付, and the user is still not VIP afterwards.
        Activity goumai = Robolectric.buildActivity(GoumaiActivity.class).setup().get();
        goumai.findViewById(R.id.buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(goumai.getString(R.string.goumai_unpaid, "未支付"), ShadowToast.getTextOfLatestToast());
        assertFalse(User.getCurrentUser(User.class).isVip());

        // The guide row opens the same help page WebPageActivity shows by default.
        assertEquals("https://cdn.example/2020/09/06/50e2f29640125974803a24f70c55156d.html", StartTest.pageOf(click(settings, R.id.my_guide)));

        // Signing out clears the current user and returns every account row to its signed-out
        // state.
        settings.findViewById(R.id.login_out).performClick();
        assertNull(User.getCurrentUser(User.class));
        assertEquals(settings.getString(R.string.login_or_register), name.getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.login_out).getVisibility());
        assertFalse(settings.findViewById(R.id.vip).isClickable());
    }

    /** A user whose record says VIP (set by this test, as the backend would) sees the VIP mark and no purchase. */
    @Test
    public void vipUserSeesTheMarkAndNoPurchase() throws Exception {
        assertEquals("done", signIn("vip", "secret", R.id.register));
        // Registering stored the user's record in this table. Rewriting its vip field to true
        // makes the next settings screen read a VIP user.
        File table = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bmob/User.json");
        String records = new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8);
        Files.write(table.toPath(), records.replace("\"vip\":false", "\"vip\":true").getBytes(StandardCharsets.UTF_8));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A VIP sees the VIP icon, and the row stays unclickable, so no purchase can start.
        assertFalse(settings.findViewById(R.id.vip).isClickable());
        assertEquals(R.drawable.icon_vip, shadowOf(((ImageView) settings.findViewById(R.id.vip_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackIsSavedAndAnEmptyFieldKeepsTheScreen() throws Exception {
        Activity advice = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        File table = new File(advice.getFilesDir(), "bmob/AdviceInfo.json");
        // An empty field sets an error on the input layout, writes no table and keeps the screen
        // open.
        advice.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请给点建议~~", ((TextInputLayout) advice.findViewById(R.id.relativeLayout_username)).getError().toString());
        assertFalse(table.exists() || advice.isFinishing());

        ((EditText) advice.findViewById(R.id.editText_username)).setText("多些字体");
        advice.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈成功~~", ShadowToast.getTextOfLatestToast());
        // The saved record holds the typed title and the app's from tag.
        String saved = new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\"title\":\"多些字体\"") && saved.contains("\"from\":\"tupiandashi\""));
        assertTrue(advice.isFinishing());
    }

    /** A save that fails (here the stand-in's table can't be read) says so and keeps the screen. */
    @Test
    public void failedFeedbackSaveSaysSoAndKeepsTheScreen() {
        Activity advice = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // A directory at the table's file path makes the save fail. mkdirs returning true shows
        // the path did not exist before.
        assertTrue(new File(advice.getFilesDir(), "bmob/AdviceInfo.json").mkdirs());
        ((EditText) advice.findViewById(R.id.editText_username)).setText("多些字体");
        advice.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈失败~~", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
    }

    @Test
    public void helpIsTheDefaultPage() {
        // An intent carrying only the help extra loads the same address the guide row opens.
        Intent help = new Intent().putExtra(WebPageActivity.FROM, WebPageActivity.FROM_HELP);
        assertEquals("https://cdn.example/2020/09/06/50e2f29640125974803a24f70c55156d.html", StartTest.pageOf(help));
    }
}
