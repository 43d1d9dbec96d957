/*
 * Home screen that sends each button either straight to an editor screen or through a TakePhoto
 * gallery pick whose result is routed on in takeSuccess. State set before the pick carries the
 * user's choice across it. type is set in onClick and read in takeSuccess to pick the target
 * activity. tupian_type, aspectX and aspectY are set in the list dialog of showTupianSelectAdatper
 * before the pick begins. One native ad is requested on create and shown in the ads container only
 * when the "ads" preference key exists and the user is not VIP; it is asked for again 30 s after a
 * load or render failure. Back presses become a delayed handler message that opens an exit dialog.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.dialog.BackDialog;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.tupianjiawenzi.utils.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/**
 * Extends TakePhotoActivity, which supplies getTakePhoto() and the takeSuccess, takeFail and
 * takeCancel callbacks overridden below. It also acts as its own NativeExpressAD listener.
 */
public class MainActivity extends TakePhotoActivity implements NativeExpressAD.NativeExpressADListener {


    /**
     * Values for type and tupian_type: onClick gives type 1, 2, 3 or 6, and the list dialog gives
     * tupian_type 4 or 5.
     */
    public static final int TUPIAN_JIA_WENZI = 1;
    public static final int WENZI_TUPIAN = 2;
    public static final int TUPIAN_SHUIYING = 3;
    public static final int TUPIAN_JIA_WENZI_ORIGEN_SOURCE = 4;
    public static final int TUPIAN_JIA_WENZI_PHONE = 5;
    public static final int TUPIAN_JIA_WENZI_TO_TOP_BOTTOM = 6;
    /**
     * Holds at most the one current ad view. onResume hides it for VIP users, and onADLoaded shows
     * it again only for non-VIP users.
     */
    @BindView(R.id.adsall)
    RelativeLayout container;
    @BindView(R.id.main_help)
    LinearLayout main_help;
    /**
     * nativeExpressAD is rebuilt on each refreshAd. nativeExpressADView is the view now inside
     * container; it is destroyed before a replacement is added and in onDestroy.
     */
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;

    /**
     * Crop aspect read by getCropOptions at call time. It starts at 1:1 and keeps whatever the
     * last list pick set, since position 0 never changes it.
     */
    private int aspectX = 1;
    private int aspectY = 1;

    /**
     * Set in onClick before a pick starts and read later in takeSuccess. It is never reset, so a
     * callback sees the last value set, and 0 until the first click.
     */
    private int type = 0;

    /**
     * Sent on as the yuantu extra. It stays 0 until the first list pick and then keeps its last
     * value.
     */
    private int tupian_type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Window features must be requested before setContentView adds content, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        setContentView(R.layout.activity_main_tab);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView so the @BindView fields find their views; the
        // main_help check below reads one of them.
        ButterKnife.bind(this);
        refreshAd();
        // main_help stays visible only when the preference key "ads" exists; onADLoaded gates the
        // ad on the same key.
        if (!new SharedPreferencesUtil(this).contain("ads")) {
            main_help.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Two buttons, main_tupian_wenzi and main_top_bottom_add_text, go through the list dialog.
     * main_tupian_shuiyin goes straight to an uncropped gallery pick. The rest open their screen
     * at once, with no pick.
     */
    @OnClick({R.id.main_wenzi_tupian, R.id.main_tupian_wenzi, R.id.main_tupian_shuiyin, R.id.main_setting, R.id.main_tuwen, R.id.main_help, R.id.main_wenzi_haibao, R.id.main_top_bottom_add_text})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.main_top_bottom_add_text:
                type = TUPIAN_JIA_WENZI_TO_TOP_BOTTOM;
                showTupianSelectAdatper();
                break;
            case R.id.main_wenzi_haibao:
                startActivity(new Intent(this, EditWenziHaibaoActivity.class));
                break;
            case R.id.main_help:
                Intent intent = new Intent(this, GoumaiActivity.class);
                startActivity(intent);
                break;
            case R.id.main_setting:
                startActivity(new Intent(this, PersonActivity.class));
                break;
            case R.id.main_tuwen:
                startActivity(new Intent(this, RiQianActivity.class));
                break;
            case R.id.main_tupian_shuiyin:
                type = TUPIAN_SHUIYING;
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // With no crop, takeSuccess receives the gallery image's own path and, since type
                // is TUPIAN_SHUIYING, opens ShuiyingDetailActivity.
                getTakePhoto().onPickFromGallery();
                break;
            case R.id.main_wenzi_tupian:
                type = WENZI_TUPIAN;
                // Opens the editor directly, so no takeSuccess call follows this button.
                startActivity(new Intent(this, WenZiTupianDetailActivity.class));
                break;
            case R.id.main_tupian_wenzi:
                type = TUPIAN_JIA_WENZI;
                showTupianSelectAdatper();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a centered, non-expanded dialog with a title header. Tapping its tupian_wenzi_bg view
     * opens showFontColorDialog on that view, which sets the view's background.
     */
    void showWenziTupianSelect() {
        DialogPlus dialog = DialogPlus.newDialog(this). //
                setContentHolder(new ViewHolder(R.layout.dialog_wenzi_tupian))
                .setHeader(R.layout.dialog_title_bar)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER).setExpanded(false)
                .create();
        dialog.show();
        View dialogHeaderView = dialog.getHeaderView();
        TextView title = dialogHeaderView.findViewById(R.id.title);
        title.setText("设置：");
        TextView bgTv = (TextView) dialog.findViewById(R.id.tupian_wenzi_bg);
        bgTv.setOnClickListener(v -> {
            showFontColorDialog(bgTv);
        });
        EditText heightEt = (EditText) dialog.findViewById(R.id.input_height);
        EditText widthEt = (EditText) dialog.findViewById(R.id.input_width);
        View confirmBnt = dialog.findViewById(R.id.confirm_button);
        confirmBnt.setOnClickListener(v -> {

        });
    }

    /**
     * 选择颜色并设为 textView 的背景色
     *
     * @param textView 要设置背景色的控件
     */
    private void showFontColorDialog(TextView textView) {

        DialogPlus dialog = DialogPlus.newDialog(MainActivity.this)
                .setAdapter(new ColorGridAdapter(MainActivity.this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // position indexes colorsBG directly, so the adapter must list its cells
                        // in the same order and count as that array. For example, the seventh cell
                        // is position 6 and takes colorsBG[6].
                        int colorBG = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        textView.setBackgroundColor(colorBG);
                    }
                }).setContentHolder(new GridHolder(5)).setGravity(Gravity.CENTER).setExpanded(false)
                .create();
        dialog.show();
    }

    /**
     * Shows a three-item list. The tapped position decides how the gallery image is taken and
     * which tupian_type and crop aspect go with it; type was already set by onClick.
     */
    void showTupianSelectAdatper() {
        String[] tupianSelectdata = new String[]{"原图", "手机比例", "等比例"};
        ArrayAdapter<String> adapter = getAdapter(tupianSelectdata);
        DialogPlus dialog = DialogPlus.newDialog(this). //
                setContentHolder(new ListHolder())
                .setHeader(R.layout.dialog_title_bar)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT).setAdapter(adapter).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        // Each pick gets a fresh timestamped file under temp, and imageUri is the
                        // crop output for positions 1 and 2.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        TakePhoto takePhoto = getTakePhoto();

                        // Position 0 picks without a crop. Position 1 crops to the screen's aspect
                        // and sets TUPIAN_JIA_WENZI_PHONE. Position 2 crops square and uses
                        // TUPIAN_JIA_WENZI_ORIGEN_SOURCE, so the yuantu extra is 4 for both
                        // position 0 and position 2.
                        switch (position) {
                            case 0:
                                tupian_type = TUPIAN_JIA_WENZI_ORIGEN_SOURCE;
                                // aspectX and aspectY are left as they were, since they are read
                                // only when a crop is asked for.
                                takePhoto.onPickFromGallery();
                                break;
                            case 1:
                                tupian_type = TUPIAN_JIA_WENZI_PHONE;
                                // aspectX and aspectY must be set before getCropOptions() runs,
                                // because it reads the fields. On a 1080x1920 screen the aspect is 1080:1920,
                                // that is 9:16.
                                aspectX = Utils.getScreenWidth(MainActivity.this);
                                aspectY = Utils.getScreenHeight(MainActivity.this);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                break;
                            case 2:
                                // Reset here so that a screen-aspect value from an earlier
                                // position-1 pick does not carry over into this square crop.
                                aspectX = 1;
                                aspectY = 1;
                                tupian_type = TUPIAN_JIA_WENZI_ORIGEN_SOURCE;
                                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());

                                break;
                        }
                    }
                }).setGravity(Gravity.CENTER).setExpanded(false)
                .create();
        dialog.show();
    }

    /**
     * Builds the crop settings from the current aspectX and aspectY, and asks TakePhoto to use its
     * own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(aspectX).setAspectY(aspectY);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    // 获取adapter
    ArrayAdapter<String> getAdapter(String[] nums) {
        // Items appear in array order with the platform's single-line simple_list_item_1 layout,
        // so list positions match the switch in showTupianSelectAdatper.
        return new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nums);
    }

    /**
     * Runs after the pick, and the crop when there is one, succeeds. The type set before the pick
     * chooses the editor, and getOriginalPath is the path passed on. For TUPIAN_JIA_WENZI the same
     * path goes into both imageTwoUrl and makeUrl.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String imageUri = result.getImage().getOriginalPath();

        switch (type) {
            case TUPIAN_JIA_WENZI:
                Intent intent3 = new Intent(this, DiyEditImageActivity.class);
                intent3.putExtra("imageTwoUrl", imageUri);
                intent3.putExtra("makeUrl", imageUri);
                intent3.putExtra("yuantu", tupian_type);
                startActivity(intent3);
                break;
            case TUPIAN_SHUIYING:
                Intent intent2 = new Intent(this, ShuiyingDetailActivity.class);
                intent2.putExtra("imageTwoUrl", imageUri);
                intent2.putExtra("makeUrl", imageUri);
                startActivity(intent2);
                break;
            case TUPIAN_JIA_WENZI_TO_TOP_BOTTOM:
                Intent intent5 = new Intent(this, AddTextToTopBottomActivity.class);
                intent5.putExtra("makeUrl", imageUri);
                intent5.putExtra("yuantu", tupian_type);
                startActivity(intent5);
                break;
            // type 0 (no click yet) and WENZI_TUPIAN land here and open nothing.
            default:
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // After the base handling, the toast tells the user to check that permission was granted.
        Toast.makeText(this, "截取图片失败，请检查是否授予权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on each return to the screen. It hides the ad container for VIP users but never shows
     * it; showing is left to onADLoaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferencesUtil util = new SharedPreferencesUtil(this);

        if (Utils.isVip(this)) {
            container.setVisibility(View.GONE);
        }
        // Paired with MobclickAgent.onPause below so Umeng can count page sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending exit-dialog message and any waiting ad retry so neither runs after the
        // activity is gone, then releases the current ad view.
        handler.removeMessages(1);
        handler.removeCallbacks(adRetry);
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Requests one ad, building a new NativeExpressAD on each call. onNoAD and onRenderFail call
     * this again through adRetry, 30 s later.
     */
    private void refreshAd() {


        // This activity is the listener, so every load and render result comes back to the
        // callbacks below. loadAD(1) asks for one ad, and onADLoaded uses list.get(0).
        nativeExpressAD = new NativeExpressAD(this, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), "YOUR_MAIN_APP_ID", "YOUR_MAIN_POS_ID", this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        nativeExpressAD.loadAD(1);
    }


    @Override
    public void onNoAD(AdError adError) {

        handler.postDelayed(adRetry, 30000);
    }

    /** Asks for an ad again 30 s after a failure, not at once; onDestroy drops one still waiting. */
    private final Runnable adRetry = new Runnable() {
        @Override
        public void run() {
            refreshAd();
        }
    };

    /**
     * The first ad is shown only if the "ads" key exists and the user is not VIP. Otherwise it is
     * dropped without scheduling a retry, so no further request follows while this activity lives.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (!new SharedPreferencesUtil(this).contain("ads")) return;

        if (Utils.isVip(this)) {
            return;
        }
        Log.i("Main", "onADLoaded: " + list.size());
        //释放前一个广告视图的资源
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        // The container may have been hidden by onResume during an earlier VIP state. Now that the
        // user is not VIP, it is shown again.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // The container is emptied first so it holds only the new ad.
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
        handler.postDelayed(adRetry, 30000);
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. The activity does not finish here; 500 ms later the exit dialog
        // opens. A press replaces the message still queued, and onDestroy drops it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500);
                return true;
        }
        // Keys other than Back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built without a Looper on the thread that creates the activity, so handleMessage runs on the
     * main thread. Any message it gets opens the exit dialog, and only what 1 is ever sent to it.
     * adRetry is also posted on it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showFinishDialog();
        }
    };

    private void showFinishDialog() {
        // A new BackDialog is made on each call; what happens on leaving is up to that dialog.
        new BackDialog(this).showDialog();

    }
}
