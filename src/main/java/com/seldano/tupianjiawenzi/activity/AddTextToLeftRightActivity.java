/*
 * Builds a picture where one photo from the gallery sits in a container beside two text views,
 * then saves that container as an image. onCreate must run initViews first, because
 * initSelectImage, setupListeners and the colour picker all use the fields it assigns. The two
 * edit fields feed both text views one character per line. The seek bar sets their size, the
 * toggle group sets their gravity, and the colour circles recolour the container and both views.
 * Saving needs isAddImage, which becomes true only after a photo is picked; the container is then
 * drawn to a bitmap, stored in the gallery, and its URI passed to the success screen.
 */
package com.seldano.tupianjiawenzi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.utils.BitmapSaveUtils;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Holds its views in fields from initViews, plus one flag that links photo picking to saving.
 */
public class AddTextToLeftRightActivity extends AppCompatActivity {

    private TextView tvTopText, tvBottomText;
    private EditText etTopText, etBottomText;
    private LinearLayout canvasContainer;
    private SeekBar sbFontSize;
    private MaterialButtonToggleGroup toggleAlignment;
    private View  bottomPanelAll;
    private ImageView ivMainImage;
    private View selectImageAll;
    /**
     * Set to true by the picker callback once a photo is chosen and never set back to false here;
     * saveCanvasAsImage refuses to run while it is false.
     */
    private boolean isAddImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text_left_right);

        // 设置浅色状态栏和状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                // 设置浅色状态栏
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initViews();
        initSelectImage();
        setupListeners();
        setupSmartColorPicker(findViewById(R.id.colorList));
    }

    /**
     * Starts on the picker panel with the editing panel hidden; the picker callback swaps the two
     * once a photo arrives.
     */
    private void initSelectImage(){
        // 初始化视图可见性
        selectImageAll.setVisibility(View.VISIBLE);
        bottomPanelAll.setVisibility(View.GONE);

        findViewById(R.id.select_image).setOnClickListener(v -> {
            // If storage permission is missing, a dialog is shown first; its confirm button still
            // goes on to selectImage.
            if (!CommonUtils.isHasStoragePer(this)) {
                // 没有权限，显示授权提示弹窗
                showStorageDialog();
                return;
            }
            // 权限已获得，执行选择图片操作
            selectImage();
        });
    }

    /**
     * 显示存储权限提示弹窗
     */
    private void showStorageDialog() {
        // Confirm opens the picker and cancel only closes the dialog, so nothing else changes
        // state here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_tips);
        builder.setMessage(R.string.dialog_permission_storage_msg);
        builder.setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
            // 用户点击确定，执行选择图片操作
           selectImage();
        });
        builder.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // 使用PictureSelector选择图片
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()) // 仅开启相册，选择图片
                .setImageEngine(GlideEngine.createGlideEngine()) // 用 Glide
                .setMaxSelectNum(1) // 最大选择数量为1张
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result leaves both panels and the flag as they were.
                        if (result != null && result.size() > 0) {
                            isAddImage = true;
                            selectImageAll.setVisibility(View.GONE);
                            bottomPanelAll.setVisibility(View.VISIBLE);
                            String imagePath = result.get(0).getRealPath();
                            // Decoded at the power-of-two fraction of its size that stays at least as
                            // wide as the screen: a camera photo decoded whole can run out of memory
                            // or be too large to draw.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imagePath, options);
                            options.inSampleSize = 1;
                            // The sample size doubles while half the decoded width would still
                            // reach the screen width. For a 4000 px photo on a 1080 px screen:
                            // 4000/2 = 2000 ≥ 1080 gives 2, then 4000/4 = 1000 < 1080 stops, so
                            // the photo decodes 2000 px wide.
                            while (options.outWidth / (options.inSampleSize * 2) >= getResources().getDisplayMetrics().widthPixels) {
                                options.inSampleSize *= 2;
                            }
                            // The bounds pass returns no pixels, so the flag must be cleared
                            // before the real decode.
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

                            // 计算屏幕宽度
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            int screenWidth = dm.widthPixels;
                            // With a 1080 px screen this gives (int)(1080 × 0.7) = 756 px; the
                            // photo's height then follows its aspect ratio through
                            // adjustViewBounds.
                            int imageViewWidth = (int) (screenWidth * 0.7);

                            // 固定ImageView宽度为70%屏幕宽度，高度自适应
                            ivMainImage.setAdjustViewBounds(true);
                            ViewGroup.LayoutParams params = ivMainImage.getLayoutParams();
                            params.width = imageViewWidth;
                            // As tall as the row, like both columns: the row then takes the tallest of the three.
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            ivMainImage.setLayoutParams(params);

                            // 设置图片并显示
                            ivMainImage.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void initViews() {
        tvTopText = findViewById(R.id.tvTopText);
        tvBottomText = findViewById(R.id.tvBottomText);
        etTopText = findViewById(R.id.etTopText);
        etBottomText = findViewById(R.id.etBottomText);
        canvasContainer = findViewById(R.id.canvasContainer);
        sbFontSize = findViewById(R.id.sbFontSize);
        toggleAlignment = findViewById(R.id.toggleAlignment);
        selectImageAll = findViewById(R.id.select_image_all);
        bottomPanelAll = findViewById(R.id.bottomPanel);
        ivMainImage = findViewById(R.id.ivMainImage);

        // The save button goes through saveCanvasAsImage, which checks isAddImage before drawing
        // anything.
        findViewById(R.id.right_btn).setOnClickListener(v -> saveCanvasAsImage());
        // 默认隐藏两个TextView，有内容再显示
        tvTopText.setVisibility(View.GONE);
        tvBottomText.setVisibility(View.GONE);

        // 返回按钮
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }

    private void setupListeners() {
        // 输入实时更新
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 顶部文字同步
                if (!etTopText.getText().toString().isEmpty()) {
                    tvTopText.setVisibility(View.VISIBLE);
                    tvTopText.setText(toVerticalText(etTopText.getText().toString()));
                } else {
                    tvTopText.setVisibility(View.GONE);
                }
                Log.d("AddTextToLeftRightActivity", "onTextChanged: " + s);

                // 底部文字同步
                if (!etBottomText.getText().toString().isEmpty()) {
                    tvBottomText.setVisibility(View.VISIBLE);
                    tvBottomText.setText(toVerticalText(etBottomText.getText().toString()));
                } else {
                    tvBottomText.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        etTopText.addTextChangedListener(textWatcher);
        etBottomText.addTextChangedListener(textWatcher);

        // 字号调节
        sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives 12 sp and progress 20 gives 32 sp; setTextSize with one float
                // argument reads the value as sp.
                float sp = progress + 12f; // 最小12sp
                tvTopText.setTextSize(sp);
                tvBottomText.setTextSize(sp);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // 对齐按钮
        toggleAlignment.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                if (checkedId == R.id.btnAlignLeft) {
                    tvTopText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    tvBottomText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                } else if (checkedId == R.id.btnAlignCenter) {
                    tvTopText.setGravity(Gravity.CENTER);
                    tvBottomText.setGravity(Gravity.CENTER);
                } else if (checkedId == R.id.btnAlignRight) {
                    tvTopText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    tvBottomText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                }
            }
        });
    }

    /**
     * 将一行文字每字加换行，实现竖排。
     * @param input 原本横排文字
     * @return 竖排文字
     */
    private String toVerticalText(String input) {
        // Null and empty input both give an empty string.
        if (input == null || input.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        // A newline follows every character but the last, so "abc" becomes "a\nb\nc" with no
        // trailing blank line.
        for (int i = 0; i < input.length(); i++) {
            sb.append(input.charAt(i));
            if (i < input.length() - 1) {
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 颜色主题类 - 定义背景色和对应的前景色
     */
    private static class ColorTheme {
        int backgroundColor;
        int textColor;

        ColorTheme(String bgColor, String fgColor) {
            // Color.parseColor throws IllegalArgumentException on a malformed string. Every preset
            // here is #RRGGBB, which parses with full alpha.
            this.backgroundColor = Color.parseColor(bgColor);
            this.textColor = Color.parseColor(fgColor);
        }
    }

    /**
     * 配色调色板 - 为每个预设配色方案创建一个可点击的色块
     */
    private void setupSmartColorPicker(LinearLayout colorContainer) {
        // Without the list container no circles are built and no preset can be applied.
        if (colorContainer == null) return;

        // 预定义的配色方案
        ColorTheme[] presetThemes = getBestMatchingThemes();

        // The cast truncates: 38 dp at a density of 2.75 gives 104.5 and so 104 px.
        int circleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, getResources().getDisplayMetrics());
        int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        // 创建配色选色块
        for (ColorTheme theme : presetThemes) {
            View colorCircle = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(circleSize, circleSize);
            params.setMargins(0, 0, paddingPx, 0);
            colorCircle.setLayoutParams(params);

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(theme.backgroundColor);

            // 对于浅色背景，添加深色边框
            if (theme.backgroundColor == Color.WHITE || theme.backgroundColor == 0xFFF2F2F7) {
                shape.setStroke(2, 0xFFDDDDDD);
            }

            colorCircle.setBackground(shape);
            // 设置阴影效果
            colorCircle.setElevation(4f);

            // Each lambda captures its own theme. The container and both text views get the same
            // background, so the saved image shows no colour seams around the text.
            colorCircle.setOnClickListener(v -> {
                // 应用配色方案
                canvasContainer.setBackgroundColor(theme.backgroundColor);
                tvTopText.setBackgroundColor(theme.backgroundColor);
                tvBottomText.setBackgroundColor(theme.backgroundColor);
                tvTopText.setTextColor(theme.textColor);
                tvBottomText.setTextColor(theme.textColor);
            });

            colorContainer.addView(colorCircle);
        }
    }

    /**
     * 获取预设的配色方案列表
     */
    private ColorTheme[] getBestMatchingThemes() {
        // Each preset pairs a background with a contrasting text colour; the order of this array
        // is the order of the circles on screen.
        return new ColorTheme[]{
                // 纯净简约 - 白底深灰字
                new ColorTheme("#FFFFFF", "#333333"),

                // 深色经典 - 黑底白字
                new ColorTheme("#000000", "#FFFFFF"),

                // 系统灰阶 - 浅灰底色黑字
                new ColorTheme("#F2F2F7", "#1C1C1E"),

                // 系统灰阶深色 - 深色背景浅色文字
                new ColorTheme("#1C1C1E", "#E5E5EA"),

                // 年轻活力 - 红底白字
                new ColorTheme("#FF3B30", "#FFFFFF"),

                // 年轻活力 - 黄底黑字
                new ColorTheme("#FFCC00", "#000000"),

                // 蓝色系列 - 蓝底白字
                new ColorTheme("#007AFF", "#FFFFFF"),

                // 绿色系列 - 绿底白字
                new ColorTheme("#34C759", "#FFFFFF"),

                // 紫色系列 - 紫底白字
                new ColorTheme("#5856D6", "#FFFFFF"),

                // 紫色系列 - 浅紫底白字
                new ColorTheme("#AF52DE", "#FFFFFF"),

                // 浅粉红底红字
                new ColorTheme("#FFEBEE", "#C62828"),

                // 浅蓝底蓝字
                new ColorTheme("#E3F2FD", "#1565C0"),

                // 浅绿底绿字
                new ColorTheme("#F1F8E9", "#33691E"),

                // 浅橙底橙字
                new ColorTheme("#FFF3E0", "#E65100"),

                // 浅靛蓝底深蓝字
                new ColorTheme("#E8EAF6", "#283593"),

                // 拿铁配色 - 米色底咖啡字
                new ColorTheme("#F5F5DC", "#4B3621"),

                // 薄荷绿底深绿字
                new ColorTheme("#E0F2F1", "#004D40"),

                // 浓缩配色 - 黑咖啡
                new ColorTheme("#3E2723", "#D7CCC8"),

                // 深灰蓝 - 科技感
                new ColorTheme("#263238", "#ECEFF1"),

                // 珊瑚粉底咖啡字
                new ColorTheme("#FFAB91", "#3E2723"),

                // 黄底咖啡字
                new ColorTheme("#FFEE58", "#3E2723"),

                // 薄荷 - 蓝绿底白字
                new ColorTheme("#26A69A", "#FFFFFF"),

                // 紫色底白字
                new ColorTheme("#7E57C2", "#FFFFFF"),

                // 珊瑚红底白字
                new ColorTheme("#FF7043", "#FFFFFF"),

                // 淡灰底深灰字
                new ColorTheme("#BDBDBD", "#212121"),

                // 灰蓝底白字
                new ColorTheme("#607D8B", "#FFFFFF"),

                // 木色底白字
                new ColorTheme("#8D6E63", "#FFFFFF"),

                // 柠檬黄底深绿字
                new ColorTheme("#D4E157", "#33691E"),

                // 青色底白字
                new ColorTheme("#00ACC1", "#FFFFFF"),

                // 石板灰底浅灰字
                new ColorTheme("#455A64", "#CFD8DC")
        };
    }

    /**
     * 判断颜色是否深色
     */
    private boolean isDarkColor(int color) {
        // Weights the channels 0.299, 0.587 and 0.114 and scales the sum to 0–1. For #FF3B30:
        // (76.2 + 34.6 + 5.5) / 255 ≈ 0.456, and 1 − 0.456 = 0.544 ≥ 0.5, so it counts as dark;
        // white gives 0 and is light.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        double luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255;
        return 1.0 - luminance >= 0.5;
    }

    /**
     * 将 canvasContainer 内容保存成图片
     */
    private void saveCanvasAsImage() {
        // Until a photo has been picked, only a toast is shown and nothing is drawn.
        if (!isAddImage) {
            // 没有添加图片，提示用户先添加图片
            Toast.makeText(this, R.string.toast_add_image, Toast.LENGTH_SHORT).show();
            return;
        }


        // 创建Bitmap，尺寸与container一致
        Bitmap bitmap = Bitmap.createBitmap(
                canvasContainer.getWidth(),
                canvasContainer.getHeight(),
                Bitmap.Config.ARGB_8888);

        // canvas绘制
        Canvas canvas = new Canvas(bitmap);
        // Draws the container with its current on-screen width and height, including its
        // background, the photo and any visible text views. Views hidden with GONE are left out.
        canvasContainer.draw(canvas);

        // 保存到相册
        Uri imageUri = BitmapSaveUtils.saveBitmapToGallery(this, bitmap);

        // The success screen gets the gallery URI as a string under the key image_path, not a file
        // path.
        Intent intent = new Intent(this, SaveSuccessActivity.class);
        intent.putExtra("image_path", imageUri.toString());
        startActivity(intent);

    }
}
