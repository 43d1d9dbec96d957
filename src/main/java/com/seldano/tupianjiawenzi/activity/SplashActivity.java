/*
 * Runs the launch screen. It first waits for the privacy dialog, then reads one Ads record from
 * Bmob to decide whether a GDT splash ad plays before MainActivity opens. A message to handler
 * ends the screen. It is sent after 2000 ms when the record is missing, hidden or the query fails,
 * or when onNoAD reports no ad. It is sent after 500 ms when a shown ad is dismissed. The activity
 * is its own SplashADListener, so the ad path is driven by SDK callbacks: fetchAdOnly, then
 * onADLoaded shows the ad in allads.
 */
package com.seldano.tupianjiawenzi.activity;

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

import com.seldano.tupianjiawenzi.MainActivity;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.Ads;
import com.seldano.tupianjiawenzi.databinding.ActivityShanpingPosterBinding;
import com.seldano.tupianjiawenzi.dialog.PrivacyDialog;
import com.seldano.tupianjiawenzi.utils.PreferencesUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends Activity implements SplashADListener {

    private ActivityShanpingPosterBinding binding;

    private String apkUrl = "";

    private TextView loginName;
    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 3000;
    private String mCodeId = "YOUR_AD_CODE_ID";
    PreferencesUtil spUtil;
    private SplashAD splashAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtil = new PreferencesUtil(this);   //在处理广告之前就得先获取sharedpreferences 的实例对象
        // The window goes fullscreen with no title; requestWindowFeature must come before
        // setContentView below, or Android throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shanping_poster);
        spUtil = new PreferencesUtil(this);
        //如果尚未同意隐私政策，先弹出隐私政策对话框
        if (!spUtil.contain("privacy")) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.showDialog();
            // Only the confirm callback moves on to the ad request; until the user confirms, the
            // splash stays on screen.
            privacyDialog.setConfirmClickListener(new PrivacyDialog.OnConfirmClickListener() {
                @Override
                public void confirm() {
                    getAdsParamFromNetwork();
                }
            });
        } else {
            getAdsParamFromNetwork();
        }
    }
    /**
     * Any message, whatever its what value, hides the ad container, opens MainActivity and
     * finishes the splash, so only the delay used by the sender decides when the screen ends.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.allads.setVisibility(View.GONE);
            PreferencesUtil preferencesUtil = new PreferencesUtil(SplashActivity.this);
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    void getAdsParamFromNetwork(){
        // The GDT SDK is set up here, before the query callback can build a SplashAD with it.
        GDTAdSdk.initWithoutStart(this,"YOUR_GDT_APP_ID");
        BmobQuery<Ads> query = new BmobQuery<>();
        // getObject fetches the single Ads row with this object id; the callback gets either that
        // object or a BmobException.
        query.getObject("7f6fe31b7c", new QueryListener<Ads>() {
            @Override
            public void done(Ads adsinfo, BmobException e) {
                Log.d(TAG,"getAdsParamFromNetwork done: ");
                if(e==null){
                    if (adsinfo == null){
                        Log.d(TAG,"size is 0");
                        handler.sendEmptyMessageDelayed(1,2000);
                    }else{
                        Log.d(TAG,"adsinfo.isVisible():"+adsinfo.isVisible());
                        if (adsinfo.isVisible()){
                            Log.d(TAG,"ads from network visible");
                            // The ads preference is set to true only on this path, when the record
                            // says ads are visible.
                            spUtil.put("ads",true);
                            binding.allads.setVisibility(View.VISIBLE);
                            // This activity is passed as the listener, so the SDK's results arrive
                            // in the callback methods below.
                            splashAD = new SplashAD(SplashActivity.this,"YOUR_SPLASH_POS_ID",SplashActivity.this);
                            // The ad is fetched here and shown inside allads once it has loaded
                            // (onADLoaded). From here the screen ends only through onADDismissed
                            // or onNoAD.
                            splashAD.fetchAdOnly();
                        }else{
                            handler.sendEmptyMessageDelayed(1,2000);
                        }
                    }
                }else{
                    Log.d(TAG,"error:"+e.getMessage());
                    handler.sendEmptyMessageDelayed(1,2000);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 广告消失
     */
    @Override
    public void onADDismissed() {
        Log.d(TAG, "load ads onADDismissed");
        // A dismissed ad moves on after 500 ms, against 2000 ms on the paths where no ad was
        // shown.
        handler.sendEmptyMessageDelayed(1,500);
    }

    /**
     * 广告加载失败的回调
     * @param error
     */
    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, "load ads onNoAD:"+error.getErrorMsg());
        // Failing to load an ad falls back to the same 2000 ms exit as the no-ad paths.
        handler.sendEmptyMessageDelayed(1,2000);
    }

    /**
     * 广告展示时的回调
     */
    @Override
    public void onADPresent() {
        Log.d(TAG, "load ads onADPresent");
    }

    /**
     * 广告点击时的回调
     */
    @Override
    public void onADClicked() {
        Log.d(TAG, "load ads onADClicked");
    }

    /**
     * 展示页加载完成之后返回时间的回调
     * @param millisUntilExpired
     */
    @Override
    public void onADTick(long millisUntilExpired) {
        Log.d(TAG, "load ads onADTick");
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "load ads onADExposure");
    }

    /**
     * 成功加载广告后的回调
     * @param expireTimestamp 广告有效期，超过这个时间广告不可点击
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.d(TAG, "load ads onADLoaded");
        // Shows the fetched ad in allads, which was made visible before the fetch started.
        splashAD.showAd(binding.allads);
    }
}
