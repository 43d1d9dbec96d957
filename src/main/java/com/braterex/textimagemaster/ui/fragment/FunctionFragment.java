/*
 * Acts as a menu: four entries open the image and text editors, and a native express ad may be
 * shown in a frame. The two image entries require storage permission. Without it they pass their
 * selection type as the request code to the permission dialog, and onRequestPermissionsResult
 * reuses that code to call showImageSelect, which picks one image and starts the matching editor
 * with its path. The ad loads only when a stored boolean flag is true. onADLoaded swaps the new
 * view into the frame, onRenderFail schedules a reload on adHandler, and onDestroy cancels that
 * reload and destroys the shown view.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.AddTextToTopBottomActivity;
import com.braterex.textimagemaster.ui.activity.EditWenziHaibaoActivity;
import com.braterex.textimagemaster.ui.activity.ImageTextSelectActivity;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.common.ImageSelectHelper;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.PermissionDialogUtils;
import com.braterex.textimagemaster.utils.SharedPreferencesUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionFragment extends Fragment implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = "FunctionFragment";

    /**
     * Serves both as the permission request code and as the type read by showImageSelect, so the
     * two constants must stay distinct.
     */
    private static final int ADD_TEXT = 1;

    private static final int ADD_TOP_BOTTOM_TEXT = 2;

    /**
     * The ad view currently in the container, kept so the next load or onDestroy can destroy it.
     */
    private NativeExpressADView nativeExpressADView;

    private FrameLayout container;

    private NativeExpressAD nativeExpressAD;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the parent; onActivityCreated later reaches the children
        // through getView.
        return inflater.inflate(R.layout.fragment_fun, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 将状态栏设置为白色
            final Window window = getActivity().getWindow();
            // setStatusBarColor only takes effect while the window draws system bar backgrounds,
            // so that flag is added first. The light-status-bar flag then makes the icons dark so
            // they stay visible on white.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Log.d(TAG, "onActivityCreated");
        View rootView = getView();
        rootView.findViewById(R.id.main_tupian_wenzi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isHasStoragePer(getActivity())) {
                    PermissionDialogUtils.showPermissionDialog(ADD_TEXT, getActivity());
                } else {
                    showImageSelect(ADD_TEXT);
                }
            }
        });
        rootView.findViewById(R.id.main_top_bottom_add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isHasStoragePer(getActivity())) {
                    PermissionDialogUtils.showPermissionDialog(ADD_TOP_BOTTOM_TEXT, getActivity());
                } else {
                    showImageSelect(ADD_TOP_BOTTOM_TEXT);
                }
            }
        });
        // These two entries need no permission check and open their screens directly from the host
        // activity.
        rootView.findViewById(R.id.text_make_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImageTextSelectActivity.class);
                getActivity().startActivity(intent);
            }
        });
        rootView.findViewById(R.id.text_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditWenziHaibaoActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // The frame is looked up even when no ad is requested, since onADLoaded uses it. The flag
        // defaults to false, so no ad is loaded until the preference has been stored as true.
        container = rootView.findViewById(R.id.ads);
        if ((boolean) new SharedPreferencesUtil(getActivity()).getSharedPreference("adsads", false)) {
            refreshAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode + ",grantResults:" + Arrays.toString(grantResults));
        // The request code is reused as the selection type, so only ADD_TEXT or
        // ADD_TOP_BOTTOM_TEXT leads to an editor screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImageSelect(requestCode);
        }
    }

    private void showImageSelect(int type) {
        ImageSelectHelper helper = new ImageSelectHelper();
        // Limits the picker to one image, matching onResult's use of only the first entry.
        helper.setMaxMaxSelectNum(1);
        helper.selectImage(getActivity(), new ImageSelectHelper.OnSelectListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                Log.d(TAG, "onResult:" + result);
                // A null or empty result, like a cancel, leaves the screen unchanged.
                if (result == null || result.isEmpty()) {
                    return;
                }
                // ADD_TEXT sends the path with a "from" marker to MakerDetaliActivity.
                // ADD_TOP_BOTTOM_TEXT sends only the path to AddTextToTopBottomActivity.
                if(type == ADD_TEXT) {
                    String path = result.get(0).getRealPath();
                    Log.d(TAG, "onResult path:" + path);
                    Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
                    intent.putExtra("image_url", path);
                    intent.putExtra("from", "from_diy_image");
                    getActivity().startActivity(intent);
                } else if (type == ADD_TOP_BOTTOM_TEXT) {
                    String path = result.get(0).getRealPath();
                    Log.d(TAG, "onResult path:" + path);
                    Intent intent = new Intent(getActivity(), AddTextToTopBottomActivity.class);
                    intent.putExtra("image_url", path);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
    private void refreshAd() {

        // Requests a full-width ad whose height follows its content, with this fragment receiving
        // the load and render callbacks.
        nativeExpressAD = new NativeExpressAD(getActivity(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_AD_POS_ID", this);
        // Video ads autoplay only on Wi-Fi, and play muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true) // 视频自动播放时静音
                .build()); // 完成创建 VideoOption 对象
        // Asks for one ad, so onADLoaded takes the first list entry.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Destroying the previous view before the reference is replaced keeps a single live ad
        // view across first loads and retries.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // Clearing the frame before adding leaves it holding just the new ad.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        nativeExpressADView = list.get(0);

        container.addView(nativeExpressADView);

        // Rendering starts only after the view is attached; the outcome arrives in onRenderSuccess
        // or onRenderFail.
        nativeExpressADView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

        // A failed render starts a new load 30 s later, which returns through onADLoaded and
        // replaces the failed view. onDestroy drops one still waiting.
        adHandler.postDelayed(adRetry, 30000);

    }

    private final Handler adHandler = new Handler();

    /**
     * Kept as one instance so onDestroy can remove it with removeCallbacks.
     */
    private final Runnable adRetry = new Runnable() {
        @Override
        public void run() {
            refreshAd();
        }
    };

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {

        // Only logs the code; no retry is scheduled, and the frame keeps whatever it showed
        // before.
        Log.d(TAG, "onNoAD, errorCode = " + adError.getErrorCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending retry first stops refreshAd from running after the fragment is
        // destroyed.
        adHandler.removeCallbacks(adRetry);
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
