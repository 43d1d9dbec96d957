/*
 * Personal-center screen that shows login and VIP state, sends each row to its screen and holds
 * one native ad. updateUser reads the current User and sets the login text and pro label. It runs
 * from initView, on every onResume and right after logout. The ad is requested once from initView
 * and shown only when the "adsads" preference key exists and the user is not VIP. After a load or
 * render failure it is asked for again 30 s later through adHandler.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.User;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.tupianjiawenzi.utils.Utils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class PersonActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {
    /**
     * updateUser makes this clickable only when no user is logged in.
     */
    @BindView(R.id.login_or_register)
    TextView loginStatusView;
    @BindView(R.id.pro_label)
    TextView proLableView;
    @BindView(R.id.my_mengzhao)
    RelativeLayout myMengzhao;
    @BindView(R.id.my_advice)
    RelativeLayout myAdvice;
    @BindView(R.id.my_guide)
    RelativeLayout my_guide;
    @BindView(R.id.my_comment)
    RelativeLayout myComment;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * nativeExpressAD is built in refreshAd. nativeExpressADView is the view now in container,
     * destroyed before a replacement and in onDestroy.
     */
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;

    @Override
    public String getBarTitle() {
        return "个人中心";
    }

    @Override
    public int getDrawableId() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_person;
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public void initView() {
        updateUser();
        refreshAd();
    }

    @Override
    public void onResume() {
        // Refreshes the login and VIP labels on each return, for example after coming back from
        // LoginActivity or GoumaiActivity. It also hides the ad container for VIP users.
        super.onResume();
        updateUser();
        SharedPreferencesUtil util = new SharedPreferencesUtil(this);

        if (Utils.isVip(this)) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Each bound row opens its own screen, except my_comment, which opens a market link, and
     * login_out, which logs out here.
     */
    @OnClick({R.id.my_user, R.id.my_pri, R.id.pro_label, R.id.my_advice, R.id.my_comment, R.id.my_mengzhao, R.id.my_guide, R.id.login_or_register, R.id.login_out})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        Uri uri;
        Intent intent;
        switch (view.getId()) {
            case R.id.my_guide:
                // 使用指南  Html详情页面
                startActivity(new Intent(PersonActivity.this, HtmlDetailActivity.class));
                break;
            case R.id.my_user:
                intent = new Intent(context, PrivacyDetailActivity.class);
                intent.putExtra("from", "from_user");
                startActivity(intent);

                break;
            case R.id.my_pri:
                intent = new Intent(context, PrivacyDetailActivity.class);
                intent.putExtra("from", "from_pri");
                startActivity(intent);

                break;
            case R.id.my_advice:
                startActivity(new Intent(PersonActivity.this, AdviceActivity.class));
                break;
            case R.id.my_comment:

                try {
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    topToast("提示", "软件可能还没在相应应用商店上线，上线后再好评吧");
                }
                break;

            case R.id.my_mengzhao:
                startActivity(new Intent(PersonActivity.this, MyCollectionActivity.class));
                break;

            case R.id.login_or_register:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.pro_label:
                startActivity(new Intent(this, GoumaiActivity.class));
                break;
            case R.id.login_out:
                // With no logged-in user, a prompt is shown and the method returns before logOut.
                // Otherwise updateUser runs right after logOut so the labels switch to the
                // logged-out state at once.
                User user = User.getCurrentUser(User.class);
                if (user == null) {
                    Toast.makeText(this, R.string.go_to_login, Toast.LENGTH_SHORT).show();
                    return;
                }
                User.logOut();
                updateUser();

                Toast.makeText(this, R.string.unregister_success, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early while views are still unbound (proLableView null). Logged out: the login text
     * is made clickable and the pro label hidden. Logged in: the label is shown. VIP users get the
     * pro text with the label not clickable; others get the normal text with the label clickable,
     * which opens GoumaiActivity.
     */
    void updateUser() {
        if (proLableView == null) return;
        User user = User.getCurrentUser(User.class);

        if (user == null) {
            loginStatusView.setClickable(true);
            loginStatusView.setText(R.string.login_or_register);
            proLableView.setVisibility(View.INVISIBLE);
            return;
        }
        boolean vip = user.isVip();
        loginStatusView.setText(R.string.has_login);
        loginStatusView.setClickable(false);
        proLableView.setVisibility(View.VISIBLE);
        if (vip) {
            proLableView.setClickable(false);
            proLableView.setText(R.string.pro);
        } else {
            proLableView.setClickable(true);
            proLableView.setText(R.string.normal);
        }

    }

    private void initNoLogin() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any retry still waiting so refreshAd does not run after destruction, then releases
        // the current ad view.
        adHandler.removeCallbacks(adRetry);

        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Requests one ad. onNoAD and onRenderFail call this again through adRetry, 30 s later.
     */
    private void refreshAd() {

        // This activity is the listener, so results come back to the callbacks below. loadAD(1)
        // asks for one ad, and onADLoaded uses list.get(0).
        nativeExpressAD = new NativeExpressAD(this, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), "YOUR_PERSON_APP_ID", "YOUR_PERSON_POS_ID", this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        nativeExpressAD.loadAD(1);
    }


    @Override
    public void onNoAD(AdError adError) {

        adHandler.postDelayed(adRetry, 30000);
    }

    /**
     * Made on the thread that builds the activity, so adRetry runs there. It is used only for the
     * ad retry.
     */
    private final Handler adHandler = new Handler();

    /** Asks for an ad again 30 s after a failure, not at once; onDestroy drops one still waiting. */
    private final Runnable adRetry = new Runnable() {
        @Override
        public void run() {
            refreshAd();
        }
    };

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Same gate as in MainActivity but on the key "adsads". An ad dropped here schedules no
        // retry, so no further request follows.
        if (!new SharedPreferencesUtil(this).contain("adsads")) return;
        if (Utils.isVip(this)) {
            return;
        }
        Log.i("Main", "onADLoaded: " + list.size());
        //释放前一个广告视图的资源
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        // The container may have been hidden by onResume during an earlier VIP state, so it is
        // shown again before the new ad goes in.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // The view is kept so a later load or onDestroy can destroy it. The result of render()
        // comes back through onRenderSuccess or onRenderFail.
        nativeExpressADView = list.get(0);
        container.addView(nativeExpressADView);
        nativeExpressADView.render();

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // A render failure is handled like having no ad, with the same retry after 30 s.
        adHandler.postDelayed(adRetry, 30000);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    /**
     * 广点通,关闭广告
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }
}
