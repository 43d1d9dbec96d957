/*
 * Shows a background picker with three swipeable tabs: solid colour, gradient and image, each a
 * fragment created by the pager adapter. The activity hands itself to the layout as the "bg"
 * binding variable. onSelectImage checks storage permission, then opens ImageSelectHelper for a
 * single image. The picked path comes back through onResult, which returns it to the caller with
 * RESULT_OK and closes the screen.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.seldano.cardmade.R;
import com.seldano.cardmade.common.ImageSelectHelper;
import com.seldano.cardmade.databinding.ActivityBackgroundBinding;
import com.seldano.cardmade.fragment.ColorBackgroundFragment;
import com.seldano.cardmade.fragment.GradientFragment;
import com.seldano.cardmade.fragment.ImageBackgroundFragment;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

public class BackgroundActivity extends AppCompatActivity implements ImageSelectHelper.OnSelectListener {
    private static final String TAG = "BackgroundActivity";
    private ActivityBackgroundBinding binding;
    private boolean isFromMain;
    /**
     * Intent extra key read in onCreate; when the extra is absent the flag stays false.
     */
    public static final String IS_FROM_MAIN = "is_from_main";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so the white bar with dark icons is only
        // set up from Android M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 白色状态栏，深色图标
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_background);
        // Makes this activity available to the layout as the "bg" variable, which is how layout
        // handlers can reach public methods such as onSelectImage.
        binding.setBg(this);

        Intent intent = getIntent();
        if (intent != null) {
            isFromMain = intent.getBooleanExtra(IS_FROM_MAIN, false);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The tab order is colour, gradient, image. The titles come from string resources, and the
        // adapter creates each fragment from its class.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.bg_title_color, ColorBackgroundFragment.class)
                .add(R.string.bg_title_grident, GradientFragment.class)
                .add(R.string.bg_title_image, ImageBackgroundFragment.class)
                .create());
        binding.viewpager.setAdapter(adapter);
        binding.viewpagertab.setViewPager(binding.viewpager);

        binding.viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler. Without storage permission it only asks for
     * it, shows a toast and returns, so the user must tap again after granting.
     */
    public void onSelectImage(View view) {
        if (!CommonUtils.isHasStoragePer(this)) {
            CommonUtils.requestStoragePermission(this);
            Toast.makeText(this, R.string.permission_request, Toast.LENGTH_SHORT).show();
            return;
        }
        ImageSelectHelper selectActionDialogHelper = new ImageSelectHelper();
        selectActionDialogHelper.setOnSelectListener(this);
        // Only one image is allowed, which matches onResult reading just the first entry.
        selectActionDialogHelper.setMaxMaxSelectNum(1);
        selectActionDialogHelper.selectImage(this);
    }

    @Override
    public void onResult(ArrayList<LocalMedia> resultList) {
        // 图片选择结果回调
        if (resultList != null && !resultList.isEmpty()){
            String path = resultList.get(0).getRealPath();
            Intent intent = new Intent();
            intent.putExtra("result_type", "RESULT_TYPE_IMAGE");
            intent.putExtra("image_bg", path);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Log.d(TAG, "onResult null");
        }
    }

    @Override
    public void onCancel() {
        // 取消
    }
}
