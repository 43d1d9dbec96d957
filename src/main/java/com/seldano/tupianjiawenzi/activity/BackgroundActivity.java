/*
 * Screen for choosing a canvas background through three swipeable tabs (solid color, gradient,
 * image), each handled by its own fragment. It also receives the image picker's callback.
 * onSelectImage checks storage permission and then opens a single-image picker whose result
 * arrives in onResult. That result goes back to the calling activity as a file path, and the
 * screen closes.
 */
package com.seldano.tupianjiawenzi.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.databinding.ActivityBackgroundBinding;
import com.seldano.tupianjiawenzi.fragment.ColorBackgroundFragment;
import com.seldano.tupianjiawenzi.fragment.GradientFragment;
import com.seldano.tupianjiawenzi.fragment.ImageBackgroundFragment;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.ImageSelectHelper;
import com.seldano.tupianjiawenzi.utils.PermissionDialogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

public class BackgroundActivity extends AppCompatActivity implements ImageSelectHelper.OnSelectListener {
    private ActivityBackgroundBinding binding;
    private static final String TAG = "BackgroundActivity";
    /**
     * Intent extra key telling whether the screen was opened from the main screen. A missing extra
     * defaults to false.
     */
    public static final String IS_FROM_MAIN = "is_from_main";

    private boolean isFromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background);
        // Exposes this activity to the layout as the bg variable, so layout bindings can call
        // public methods such as onSelectImage.
        binding.setBg(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = this.getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Intent intent = getIntent();
        if (intent != null) {
            isFromMain = intent.getBooleanExtra(BackgroundActivity.IS_FROM_MAIN, false);
        }
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The tab order fixes the page positions: 0 is color, 1 is gradient and 2 is image. Titles
        // come from string resources.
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
                BackgroundActivity.this.finish();
            }
        });


    }


    public void onSelectImage(View view) {
        // Without storage permission the permission dialog is shown and the picker is not opened,
        // so the user must tap again after granting access.
        if (!CommonUtils.isHasStoragePer(BackgroundActivity.this)) {
            PermissionDialogUtils.showPermissionDialog(3,
                    BackgroundActivity.this);
            return;
        }
        ImageSelectHelper helper = new ImageSelectHelper();
        helper.setOnSelectListener(BackgroundActivity.this);
        helper.setMaxSelectNum(1);
        helper.selectImage(BackgroundActivity.this);
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result leaves the screen open and returns nothing.
        if (result == null || result.isEmpty()) {
            Log.d(BackgroundActivity.TAG, "onResult null");
            return;
        }
        String path = result.get(0).getRealPath();
        // The caller reads result_type to recognise an image background, and image_bg for the real
        // file path of the first picked item.
        Intent intent = new Intent();
        intent.putExtra("result_type", "RESULT_TYPE_IMAGE");
        intent.putExtra("image_bg", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCancel() {

    }



}
