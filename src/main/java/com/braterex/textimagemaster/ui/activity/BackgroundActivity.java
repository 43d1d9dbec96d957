/*
 * Shows a three-tab pager of background choices (solid color, gradient and image fragments) and
 * handles picking a gallery image. binding.setBg(this) exposes this activity to the layout,
 * through which onSelectImage is reached. onSelectImage checks storage permission and opens a
 * one-image picker. onResult returns the chosen file's path to the caller as "image_bg", with
 * "result_type" set to "RESULT_TYPE_IMAGE", and then finishes.
 */
package com.braterex.textimagemaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.databinding.ActivityBackgroundBinding;
import com.braterex.textimagemaster.ui.common.ImageSelectHelper;
import com.braterex.textimagemaster.ui.fragment.ColorBackgroundFragment;
import com.braterex.textimagemaster.ui.fragment.GradientFragment;
import com.braterex.textimagemaster.ui.fragment.ImageBackgroundFragment;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.PermissionDialogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

public class BackgroundActivity extends AppCompatActivity implements ImageSelectHelper.OnSelectListener {
    /**
     * Intent extra key read into isFromMain; it defaults to false when absent.
     */
    public static final String IS_FROM_MAIN = "is_from_main";
    private boolean isFromMain;
    private static final String TAG = "BackgroundActivity";
    private ActivityBackgroundBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives a white status bar with dark icons on API 23 and above, where
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background);
        binding.setBg(this);
        Intent intent = getIntent();
        if (intent != null) {
            isFromMain = intent.getBooleanExtra(IS_FROM_MAIN, false);
        }
        // Sets the light flag again after the content is bound; setSystemUiVisibility replaces any
        // other visibility flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Tab titles and fragments are paired in order: color, gradient, image.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.bg_title_color, ColorBackgroundFragment.class)
                .add(R.string.bg_title_grident, GradientFragment.class)
                .add(R.string.bg_title_image, ImageBackgroundFragment.class)
                .create());

        binding.viewpager.setAdapter(adapter);
        binding.viewpagertab.setViewPager(binding.viewpager);
        binding.viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.posterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Without storage permission it shows the permission dialog and stops. Otherwise the picker is
     * limited to one image, and the outcome comes back through onResult or onCancel.
     */
    public void onSelectImage(View view) {
        if (!CommonUtils.isHasStoragePer(this)) {
            PermissionDialogUtils.showPermissionDialog(3, this);
            return;
        }
        ImageSelectHelper imageSelectHelper = new ImageSelectHelper();
        imageSelectHelper.setOnSelectListener(this);
        imageSelectHelper.setMaxMaxSelectNum(1);
        imageSelectHelper.selectImage(this);
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first entry is used, which matches the one-image limit; an empty or null list
        // only logs and keeps the screen open.
        if (result != null && !result.isEmpty()) {
            String path = result.get(0).getRealPath();
            Intent intent = new Intent();
            intent.putExtra("result_type", "RESULT_TYPE_IMAGE");
            intent.putExtra("image_bg", path);
            setResult(Activity.RESULT_OK,intent);
            finish();
        } else {
            Log.d(TAG,"onResult null");

        }

    }

    @Override
    public void onCancel() {

    }
}
