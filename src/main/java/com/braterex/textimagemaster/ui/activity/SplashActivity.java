/*
 * Shows a full-screen splash that first makes sure the privacy dialog has been accepted, then
 * reads an Ads record from the Bmob backend and either plays a splash ad or just waits, finally
 * opening MainActivity. getAdsParamFromNetwork runs only after the privacy check passes. Its
 * callback either shows the ad inside binding.allads, whose listener callbacks below post to
 * handler, or posts a delayed message to handler directly. handler is the single exit: any message
 * hides the ad container, starts MainActivity and finishes this activity.
 */
package com.braterex.textimagemaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.Ads;
import com.braterex.textimagemaster.databinding.ActivityShanpingPosterBinding;
import com.braterex.textimagemaster.ui.dialog.PrivacyDialog;
import com.braterex.textimagemaster.utils.PreferencesUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends Activity implements  SplashADListener {
    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 3000;

    private ActivityShanpingPosterBinding binding;
    private String apkUrl;

    private TextView loginName;

    private String mCodeId = "YOUR_AD_CODE_ID";
    PreferencesUtil spUtil;

    protected void onCreate(Bundle savedInstanceState) {
        apkUrl = "";
        super.onCreate(savedInstanceState);
        spUtil = new PreferencesUtil(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shanping_poster);
        spUtil=new PreferencesUtil(this);
        // A stored "privacy" key means the dialog was accepted on an earlier launch. Without it,
        // the network and ad step waits until the dialog's confirm listener fires.
        if(!spUtil.contain("privacy")){
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.showDialog();
            privacyDialog.setConfirmClickListener(() -> {
                getAdsParamFromNetwork();
            });
        }else {
            getAdsParamFromNetwork();
        }
    }

    // 从网络获取广告配置，决定是否展示开屏广告
    void getAdsParamFromNetwork() {
        // The ad SDK is initialised here so it is ready before the SplashAD is built in the query
        // callback.
        GDTAdSdk.initWithoutStart(this, "YOUR_GDT_APP_ID");
        BmobQuery<Ads> bmobQuery = new BmobQuery<>();
        // Fetches one Ads object by its fixed id. A query error, a null result or an invisible
        // flag each fall back to a 2000 ms wait before leaving; only a visible record shows an ad.
        bmobQuery.getObject("67ecfce5dd", new QueryListener<Ads>() {
            @Override
            public void done(Ads adsinfo, BmobException e) {
                Log.d(TAG, "getAdsParamFromNetwork done: ");
                if (e == null) {
                    if (adsinfo == null) {
                        Log.d(TAG, "size is 0");
                        handler.sendEmptyMessageDelayed(1, 2000);
                    } else {
                        Log.d(TAG, "adsinfo.isVisible():" + adsinfo.isVisible());
                        if (adsinfo.isVisible() ) {
                            Log.d(TAG, "ads from network visible");
                            // Records under "adsads" that ads were enabled for this launch.
                            spUtil.put("adsads",true);
                            binding.allads.setVisibility(View.VISIBLE);
                            // Passing this activity as the listener means onADDismissed and onNoAD
                            // decide when navigation happens once the ad path is taken.
                            SplashAD splashAD = new SplashAD(SplashActivity.this, "YOUR_GDT_SPLASH_POS_ID", SplashActivity.this);//广告对象注册
                            splashAD.fetchAdOnly();//拉取广告
                            splashAD.showAd(binding.allads);//显示广告
                        } else {
                            handler.sendEmptyMessageDelayed(1, 2000);
                        }
                    }
                } else {
                    Log.d(TAG, "error:" + e.getMessage());
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Ignores msg.what, so every message posted here, whatever its delay, ends the splash and
     * moves to MainActivity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.allads.setVisibility(View.GONE);
            new PreferencesUtil(SplashActivity.this);
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onADDismissed() {
        Log.d(TAG, "load ads onADDismissed");
        // A shorter 500 ms delay is used here because the user has already waited through the ad.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, "load ads onNoAD:" + adError.getErrorMsg());
        // If no ad can be shown, this uses the same 2000 ms wait as the paths without ads.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void onADPresent() {
        Log.d(TAG, "load ads onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.d(TAG, "load ads onADClicked");
    }

    @Override
    public void onADTick(long millisUntilExpired) {
        Log.d(TAG, "load ads onADTick");
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "load ads onADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.d(TAG, "load ads onADLoaded");
    }
}
