/*
 * Lets the user pick one gallery image, add optional captions above and below it, restyle them,
 * and export the whole canvas as a picture. onCreate wires things in a fixed order: initViews
 * looks up the views that later steps use, initSelectImage shows only the picker panel,
 * setupListeners binds the editing controls, and the color swatches are built last. The isAddImage
 * flag links the picker callback to saving: it becomes true only after an image is decoded, and
 * saveCanvasAsImage refuses to run until then. Saving draws canvasContainer into a bitmap, stores
 * it in the gallery and opens SaveSuccessActivity with its URI.
 */
package com.seldano.tupianjiawenzi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

public class AddTextToTopBottomActivity extends AppCompatActivity {

    /**
     * Layout that is rendered into the exported bitmap. The swatches give its background and both
     * caption label backgrounds the same color.
     */
    private LinearLayout canvasContainer;
    private TextView tvTopText,tvBottomText;
    private EditText etTopText,etBottomText;
    private SeekBar sbFontSize;
    private MaterialButtonToggleGroup toggleAlignment;
    /**
     * Set only after an image has been decoded into ivMainImage and never reset. saveCanvasAsImage
     * checks it before drawing.
     */
    private boolean isAddImage = false;
    /**
     * The picker prompt and the editing panel are swapped as a pair, so only one of them is
     * visible at a time.
     */
    private View selectImageAll;
    private View bottomPanelAll;
    private ImageView ivMainImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text_top_bottom);

        // On API 30 and above, light status bar appearance (dark icons) is set through
        // WindowInsetsController. Older versions use the deprecated system UI flag.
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

        initViews();//初始化控件
        initSelectImage();//选择图片
        setupListeners();//设置监听器
        setupSmartColorPicker(findViewById(R.id.colorList));//添加所有颜色视图
    }

    //选择图片
    private void initSelectImage() {
        // Start state: only the picker prompt shows. The editing controls stay hidden until an
        // image exists.
        selectImageAll.setVisibility(View.VISIBLE);
        bottomPanelAll.setVisibility(View.GONE);
        findViewById(R.id.select_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission the explanation dialog is shown first. Its confirm
                // button also calls selectImage.
                if (!CommonUtils.isHasStoragePer(AddTextToTopBottomActivity.this)) {
                    showStorageDialog();
                } else {
                    selectImage();
                }
            }
        });
    }
    private void showStorageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_tips)
                .setMessage(R.string.dialog_permission_storage_msg)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectImage();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Opens the picture selector limited to one image. A non-empty result swaps the panels, then
     * decodes the file at the first item's real path and shows it. A cancelled pick leaves the
     * picker panel in place.
     */
    private void selectImage() {
        PictureSelector.create(AddTextToTopBottomActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        if (result != null && result.size() > 0) {
                            isAddImage = true;
                            selectImageAll.setVisibility(View.GONE);
                            bottomPanelAll.setVisibility(View.VISIBLE);

                            Bitmap imageBitmap = BitmapFactory.decodeFile(result.get(0).getRealPath());
                            ivMainImage.setImageBitmap(imageBitmap);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消时的逻辑（可选）
                    }
                });
    }



    private void initViews() {
        tvTopText = findViewById(R.id.tvTopText);
        tvBottomText = findViewById(R.id.tvBottomText);
        etTopText = findViewById(R.id.etTopText);
        etBottomText = findViewById(R.id.etBottomText);
        canvasContainer = findViewById(R.id.canvasContainer);//特定的容器 (LinearLayout) 转换为图片
        sbFontSize = findViewById(R.id.sbFontSize);
        toggleAlignment = findViewById(R.id.toggleAlignment);
        selectImageAll = findViewById(R.id.select_image_all);
        bottomPanelAll = findViewById(R.id.bottomPanel);
        ivMainImage = findViewById(R.id.ivMainImage);

        // 按钮点击事件：保存并跳转保存界面
        findViewById(R.id.right_btn).setOnClickListener(v -> {
            saveCanvasAsImage();
        });

        // Both captions start hidden so an empty caption adds no band above or below the image.
        // The text watcher shows a caption once its field has text.
        tvBottomText.setVisibility(View.GONE);
        tvTopText.setVisibility(View.GONE);

        findViewById(R.id.btnBack).setOnClickListener(v->{
            finish();
        });

    }

    private void setupListeners() {
        // One watcher serves both fields. Whichever field changes, both labels are recomputed from
        // their own fields, so each label is visible exactly when its field is non-empty.
        TextWatcher textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (!etTopText.getText().toString().isEmpty()){

                    tvTopText.setVisibility(View.VISIBLE);
                    tvTopText.setText(etTopText.getText().toString());
                    tvTopText.requestLayout();
                }else {
                    tvTopText.setVisibility(View.GONE);
                }

                if (!etBottomText.getText().toString().isEmpty()){

                    tvBottomText.setVisibility(View.VISIBLE);
                    tvBottomText.setText(etBottomText.getText().toString());
                    tvBottomText.requestLayout();
                }else {
                    tvBottomText.setVisibility(View.GONE);
                }


            }
            @Override public void afterTextChanged(Editable s) {}
        };

        etTopText.addTextChangedListener(textWatcher);
        etBottomText.addTextChangedListener(textWatcher);

        // 字号调整
        sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // SeekBar progress starts at 0, so it is offset by 12: progress 0 gives 12sp and
                // progress 20 gives 32sp. Both captions always share one size.
                float textSize = progress + 12; // 最小字号 12sp
                tvTopText.setTextSize(textSize);
                tvBottomText.setTextSize(textSize);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // 对齐方式
        toggleAlignment.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Unchecked events are ignored, so only the newly checked button's alignment applies.
            // An id other than the three buttons leaves gravity unchanged.
            if (isChecked) {
                if (checkedId == R.id.btnAlignLeft) {
                    tvTopText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    tvBottomText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else if (checkedId == R.id.btnAlignCenter) {
                    tvTopText.setGravity(Gravity.CENTER);
                    tvBottomText.setGravity(Gravity.CENTER);
                } else if (checkedId == R.id.btnAlignRight) {
                    tvTopText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    tvBottomText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
            }
        });
    }
    //添加颜色选择视图
    private void setupSmartColorPicker(LinearLayout colorList) {
        // A layout without the swatch row skips color setup instead of failing.
        if (colorList == null) return;

        ColorTheme[] allColors = getBestMatchingThemes();

        // 尺寸计算：38dp
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, getResources().getDisplayMetrics());
        // Each swatch is 38dp square with a 12dp gap on its right side only. Both sizes are
        // converted to pixels for the current screen density.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        for (ColorTheme theme : allColors) {
            View colorView = new View(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, margin, 0);
            colorView.setLayoutParams(params);

            // 圆形色块：带细微阴影效果和边框
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(theme.backgroundColor);

            // 针对白色、浅灰等极浅色，加深一个极细的边框，防止在展板上“融为一体”
            if (theme.backgroundColor == Color.WHITE || theme.backgroundColor == Color.parseColor("#F2F2F7")) {
                shape.setStroke(2, Color.parseColor("#DDDDDD"));
            }

            colorView.setBackground(shape);
            colorView.setElevation(4f); // 微弱的立体阴影

            // Each listener captures its own theme. A tap paints the container and both label
            // backgrounds the same color, so the captions merge into the frame, and applies the
            // theme's text color to both captions.
            colorView.setOnClickListener(v -> {
                // 核心逻辑：应用颜色
                canvasContainer.setBackgroundColor(theme.backgroundColor);
                tvTopText.setBackgroundColor(theme.backgroundColor);
                tvBottomText.setBackgroundColor(theme.backgroundColor);
                tvTopText.setTextColor(theme.textColor);
                tvBottomText.setTextColor(theme.textColor);
            });

            colorList.addView(colorView);
        }
    }

    // 行业最佳搭配数据
    private ColorTheme[] getBestMatchingThemes() {
        // Each entry pairs a background color with a text color. The array order is the
        // left-to-right order of the swatches, and a new array is built on each call.
        return new ColorTheme[]{
                // 1. 经典极简系列
                new ColorTheme("#FFFFFF", "#333333"), // 纯白底 + 深灰字 (最高级、最护眼)
                new ColorTheme("#000000", "#FFFFFF"), // 纯黑底 + 纯白字 (视觉冲击力最强)
                new ColorTheme("#F2F2F7", "#1C1C1E"), // 苹果风格背景 + 幽深黑字

                // 2. 行业经典配色 (社交媒体热门)
                new ColorTheme("#1C1C1E", "#E5E5EA"), // 暗色模式(Dark Mode) + 亮灰字
                new ColorTheme("#FF3B30", "#FFFFFF"), // 苹果红 + 白字 (强力情绪)
                new ColorTheme("#FFCC00", "#000000"), // 活力黄 + 黑字 (最醒目的搭配)
                new ColorTheme("#007AFF", "#FFFFFF"), // 品牌蓝 + 白字 (科技感/商务)
                new ColorTheme("#34C759", "#FFFFFF"), // 薄荷绿 + 白字 (轻快/自然)
                new ColorTheme("#5856D6", "#FFFFFF"), // 科技紫 + 白字
                new ColorTheme("#AF52DE", "#FFFFFF"), // 梦幻紫 + 白字

                // 3. 针对展板设计的优雅色系 (Design Palette)
                new ColorTheme("#FFEBEE", "#C62828"), // 暖粉景 + 深红字
                new ColorTheme("#E3F2FD", "#1565C0"), // 浅灰蓝景 + 深蓝字 (雾霾蓝)
                new ColorTheme("#F1F8E9", "#33691E"), // 薄荷绿底 + 深绿字
                new ColorTheme("#FFF3E0", "#E65100"), // 浅橘底 + 深橘字 (日系风格)
                new ColorTheme("#E8EAF6", "#283593"), // 婴儿蓝底 + 皇家蓝字
                new ColorTheme("#F5F5DC", "#4B3621"), // 米白色 + 浓咖啡字 (复古风格)
                new ColorTheme("#E0F2F1", "#004D40"), // 极简青 + 深青字

                // 4. 特殊质感系列 (金属/高定)
                new ColorTheme("#3E2723", "#D7CCC8"), // 礼品棕 + 香槟字
                new ColorTheme("#263238", "#ECEFF1"), // 极夜蓝 + 冰霜白
                new ColorTheme("#FFAB91", "#3E2723"), // 鲑鱼粉 + 深褐字 (高级感)
                new ColorTheme("#FFEE58", "#3E2723"), // 柠檬黄 + 深褐字
                new ColorTheme("#26A69A", "#FFFFFF"), // 松石绿 + 白字
                new ColorTheme("#7E57C2", "#FFFFFF"), // 亮调紫 + 白字
                new ColorTheme("#FF7043", "#FFFFFF"), // 珊瑚橙 + 白字

                // 5. 辅助背景色 (冷暖中性)
                new ColorTheme("#BDBDBD", "#212121"), // 中性灰 + 墨黑字
                new ColorTheme("#607D8B", "#FFFFFF"), // 莫兰迪灰 + 白字
                new ColorTheme("#8D6E63", "#FFFFFF"), // 咖啡灰 + 白字
                new ColorTheme("#D4E157", "#33691E"), // 青柠色 + 绿字
                new ColorTheme("#00ACC1", "#FFFFFF"), // 嘉年华青 + 白字
                new ColorTheme("#455A64", "#CFD8DC")  // 铁灰色 + 浅灰字
        };
    }

    // 颜色亮度判断：决定字体是用黑色还是白色更清晰
    private boolean isDarkColor(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }

    // 色彩主题结构类
    private static class ColorTheme {
        int backgroundColor;
        int textColor;

        ColorTheme(String bg, String txt) {
            this.backgroundColor = Color.parseColor(bg);
            this.textColor = Color.parseColor(txt);
        }
    }


    /**
     * Exports what is on screen. draw renders the container with its current background and only
     * its visible children, so hidden empty captions leave no gap. The bitmap is the container's
     * laid-out pixel size.
     */
    private void saveCanvasAsImage() {

        // Without a chosen image there is nothing to export, so a toast is shown and nothing is
        // saved.
        if (!isAddImage){
            Toast.makeText(AddTextToTopBottomActivity.this, R.string.toast_add_image, Toast.LENGTH_SHORT).show();
            return;
        }

        // 1. 创建一个与 canvasContainer 相同大小的位图
        Bitmap bitmap = Bitmap.createBitmap(
                canvasContainer.getWidth(),
                canvasContainer.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        // 2. 创建一个 Canvas，并将其绑定到这个位图
        Canvas canvas = new Canvas(bitmap);

        // 3. 让 canvasContainer 把自己绘制到这个虚拟的 Canvas 上
        canvasContainer.draw(canvas);

        // 4. 保存位图到相册
        Uri savedImageUri = BitmapSaveUtils.saveBitmapToGallery(this, bitmap);

        // The gallery URI of the saved image is passed as a string under image_path to the success
        // screen.
        Intent intent = new Intent(AddTextToTopBottomActivity.this, SaveSuccessActivity.class);
        intent.putExtra("image_path",savedImageUri.toString());
        startActivity(intent);

    }
}
