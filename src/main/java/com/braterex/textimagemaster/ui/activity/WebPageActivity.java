/*
 * Shows one titled web page chosen by the "from" intent extra, rendered by AgentWeb inside the
 * about_webview container. The privacy policy and user agreement load from bundled assets, while
 * the forget-password and help pages load from remote URLs. binding.setWeb(this) exposes the
 * activity to the layout, and back closes the page.
 */
package com.braterex.textimagemaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.databinding.ActivityHtmlPosterBinding;
import com.just.agentweb.AgentWeb;

public class WebPageActivity extends Activity {

    /**
     * FROM is the extra key; the FROM_* constants after it are the values checked in onCreate.
     */
    public static final String FROM = "from";
    public static final String FROM_PRI = "from_pri";
    public static final String FROM_FORGET_PASSWORD = "from_forget_password";
    public static final String FROM_USER = "from_user";
    public static final String FROM_HELP = "from_help";

    private String title;
    private String url;
    RelativeLayout aboutWebview;

    private ActivityHtmlPosterBinding binding;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_html_poster);
        binding.setWeb(this);
        binding.rightBtn.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra(FROM);
            // Compares by constant.equals(from), so a null extra does not throw. Any missing or
            // unrecognised value falls through to the help page.
            if (FROM_PRI.equals(from)) {
                binding.title.setText("隐私政策");
                url = "file:///android_asset/privacy.html";
            } else if (FROM_FORGET_PASSWORD.equals(from)) {
                binding.title.setText(R.string.forget_password);
                url = "https://cdn.app.example/pages/forget_password.html";
            } else if (FROM_USER.equals(from)) {
                binding.title.setText("用户协议");
                url = "file:///android_asset/user.html";
            } else {
                binding.title.setText("帮助引导");
                url = "https://cdn.app.example/pages/help.html";
            }
        } else {
            finish();
        }
        RelativeLayout layout = findViewById(R.id.about_webview);
        // Builds a WebView that fills the container, with the default progress indicator, and
        // loads whichever url the branch above chose.
        AgentWeb.with(this)
                .setAgentWebParent(layout, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                ))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Takes a View so it matches the shape of a click handler.
     */
    public void back(View view) {
        finish();
    }

}
