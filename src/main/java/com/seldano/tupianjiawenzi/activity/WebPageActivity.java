/*
 * Shows one fixed web page inside the activity. The page is picked by the string extra stored
 * under FROM, and that value sets both the title text and the URL. Any value other than the
 * privacy, forget-password or user-agreement keys falls through to the help page. onCreate binds
 * the layout, asks for dark status-bar icons, hides the right-hand button, and then hands the
 * about_webview container to AgentWeb to load the chosen URL. back closes the screen.
 */
package com.seldano.tupianjiawenzi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.databinding.ActivityHtmlPosterBinding;
import com.just.agentweb.AgentWeb;

public class WebPageActivity extends Activity {
    public static final String FROM = "from";
    public static final String FROM_HELP = "from_help";
    public static final String FROM_FORGET_PASSWORD = "from_forget_password";
    public static final String FROM_USER = "from_user";

    public static final String FROM_PRI = "from_pri";
    private ActivityHtmlPosterBinding binding;
    RelativeLayout aboutWebview;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.seldano.tupianjiawenzi.R.layout.activity_html_poster);

        // Hands this activity to the layout's web variable, so expressions in the layout can refer
        // to it.
        binding.setWeb(this);
        // On API 30 and above the appearance is set through WindowInsetsController. Older versions
        // use the decor-view flag instead. Both paths ask for dark status-bar icons on a light
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                // The value and the mask are the same flag, so only the light-status-bar bit
                // changes and the other appearance bits are left as they were.
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding.rightBtn.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            String web = intent.getStringExtra(FROM);
            // The constant is on the left of equals, so a missing extra (null) does not throw. A
            // null extra simply matches nothing and ends in the help branch.
            if (FROM_PRI.equals(web)) {
                binding.title.setText("隐私政策");
                url = "file:///android_asset/privacy.html";
            } else if (FROM_FORGET_PASSWORD.equals(web)) {
                binding.title.setText(R.string.forget_password);
                url = "https://cdn.example/2020/09/19/7a944054400b641d80dc6afbdbe11259.html";
            } else if ( FROM_USER.equals(web)){
                binding.title.setText("用户协议");
                url = "file:///android_asset/user.html";
            } else {
                binding.title.setText("帮助引导");
                url = "https://cdn.example/2020/09/06/50e2f29640125974803a24f70c55156d.html";
            }


        } else {
            finish();
        }
        // AgentWeb fills about_webview in both directions and loads the url chosen above.
        RelativeLayout webParent = findViewById(R.id.about_webview);
        AgentWeb.with(this)
                .setAgentWebParent(webParent,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Click handler that closes this activity and returns to whichever screen started it.
     */
    public void back(View view) {
        finish();
    }
}
