/*
 * Editor for a single styled text drawn by specialTextView from a layered DrawData model. It has
 * four tabs (effect presets, size, font, texture) whose fragments call this activity's public
 * setters. The model starts as two layers: a default bottom layer and a second layer with color
 * string 9090ff. Preset JSON replaces the whole model, while setTexture rebuilds the two default
 * layers and puts a tiled bitmap shader on the second. Saving captures the view's bitmap on the UI
 * thread, writes a PNG on a background thread, and returns its path through setResult before
 * finishing.
 */
package com.seldano.tupianjiawenzi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.core.data.DrawData;
import com.core.data.LayerData;
import com.core.data.ShaderBitmapParam;
import com.core.data.ShaderParam;
import com.google.gson.Gson;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.databinding.ActivityColorTextBinding;
import com.seldano.tupianjiawenzi.dialog.InputTextDialog;
import com.seldano.tupianjiawenzi.fragment.FontFragment;
import com.seldano.tupianjiawenzi.fragment.FontSizeFragment;
import com.seldano.tupianjiawenzi.fragment.SpecialTextFragment;
import com.seldano.tupianjiawenzi.fragment.TextureFragment;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.utils.FileTwoUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ColorTextActivity extends AppCompatActivity {

    private static final String TAG ="ColorTextActivity";
    private ActivityColorTextBinding binding;
    /**
     * Current style model. setSpecialText and setTexture each replace it as a whole and then push
     * it to the view with setData.
     */
    private DrawData data = new DrawData();
    private Gson gson;

    /**
     * Returned as the saved path when writing the PNG throws, so the caller must check for this
     * value before using image_url.
     */
    public static final String ERROR = "error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_color_text);
        binding.setClick(this);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.special_text, SpecialTextFragment.class)
                .add(R.string.font_text, FontSizeFragment.class)
                .add(R.string.font, FontFragment.class)
                .add(R.string.texture, TextureFragment.class)
                .create());
        binding.viewpager.setAdapter(adapter);
        // A limit of 4 covers the three pages beside the current one, so all four fragments stay
        // alive while swiping.
        binding.viewpager.setOffscreenPageLimit(4);
        binding.tab.setViewPager(binding.viewpager);
        gson = new Gson();

        //字体大小
        binding.specialTextView.setTextSize(16);

        //SpecialTextView支持多层，数组的下标越小，层级越底层
        //第一层
        initDrawDataOne();
        //第二层
        initDrawDataTwo();
        // Restores the last chosen font from preferences at startup.
        setFont();
    }

    /**
     * 特效汉字Fragment设置特效样式（JSON）
     */
    public void setSpecialText(String option) {
        // The preset's JSON replaces the whole model, including its layers, so an earlier texture
        // is dropped. Malformed JSON makes Gson throw.
        data = gson.fromJson(option, DrawData.class);
        binding.specialTextView.setData(data);
    }

    /**
     * 返回上一界面
     */
    public void onBack(View v) {
        this.finish();
    }

    /**
     * 保存图片
     */
    public void onSave(View v) {
        new SaveImageTask().execute();
    }

    /**
     * 弹出文字输入对话框
     */
    public void onKeyBoard(View v) {
        InputTextDialog dialog = new InputTextDialog();
        dialog.show(getSupportFragmentManager());
        dialog.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String text) {
                binding.specialTextView.setText(text);
            }
        });
    }

    /**
     * 设置字体大小
     */
    public void setSpecialTextSize(int size) {
        binding.specialTextView.setTextSize(size);
    }

    /**
     * 设置字体
     */
    public void setFont() {
        // The font's download URL is stored under url, and DownloadUtil maps it to a local file.
        // If that file is gone, the key is cleared so later calls skip the lookup. A file that
        // cannot be parsed as a font keeps the current typeface.
        SharedPreferencesUtil util = new SharedPreferencesUtil(this);
        String font = (String) util.getSharedPreference("url", "");
        if (!TextUtils.isEmpty(font)) {
            File file = DownloadUtil.get().getFile(font);
            if (file.exists()) {
                try {
                    Typeface typeface = Typeface.createFromFile(file);
                    binding.specialTextView.setTypeface(typeface);
                } catch (RuntimeException e) {
                    // 字体文件无法加载时保持默认字体
                }
            } else {
                util.put("url", "");
            }
        }
    }

    /**
     * 第一层
     */
    private void initDrawDataOne() {
        // Starts a fresh layer list and discards any previous layers. It must run before
        // initDrawDataTwo, which appends; otherwise index 1 would not be the second default layer.
        ArrayList<LayerData> layers = new ArrayList<>();
        data.layers = layers;
        LayerData layerData = new LayerData();
        layerData.paintParam = new LayerData.PaintParam();
        layers.add(layerData);
    }

    /**
     * 第二层
     */
    private void initDrawDataTwo() {
        LayerData twoData = new LayerData();
        LayerData.PaintParam twoPaint = new LayerData.PaintParam();
        // Color of the upper layer, given as a hex string without a leading hash.
        twoPaint.color = "9090ff";
        twoData.paintParam = twoPaint;
        data.layers.add(twoData);
    }

    /**
     * 设置纹理
     */
    public void setTexture(Bitmap bitmap) {
        //第一层
        initDrawDataOne();
        //第二层
        initDrawDataTwo();
        // The two default layers are rebuilt first, so a texture always replaces any preset style
        // and is attached to layer index 1, the upper layer.
        ShaderParam shader;
        ShaderBitmapParam shaderBitmapParam;
        //先判断对象是不是为空，如果为空，先构造一个对象
        if (data.layers.get(1).paintParam.shaderParam == null || data.layers.get(1).paintParam.shaderParam.bitmapParam == null) {
            shader = new ShaderParam();
            shaderBitmapParam = new ShaderBitmapParam();
            shader.bitmapParam = shaderBitmapParam;
            data.layers.get(1).paintParam.shaderParam = shader;
        } else {
            shaderBitmapParam = data.layers.get(1).paintParam.shaderParam.bitmapParam;
        }
        //填充
        shaderBitmapParam.bitmap = bitmap;
        // REPEAT tiles the texture bitmap across the layer in both directions.
        shaderBitmapParam.tileModeX = Shader.TileMode.REPEAT.name();
        shaderBitmapParam.tileModeY = Shader.TileMode.REPEAT.name();
        binding.specialTextView.setData(data);
    }

    /**
     * 保存图片异步
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        /**
         * Captured in onPreExecute on the UI thread, before doInBackground runs off it.
         */
        Bitmap drawingCache;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            drawingCache = binding.specialTextView.getBitmap();
        }

        @Override
        protected String doInBackground(Void... params) {
            // A new image file is made for each save. Opening the stream with append set to false
            // truncates it.
            File file = FileTwoUtil.createImageFile(); // 生成图像文件
            String createUrl = file.getAbsolutePath();
            File f = new File(createUrl); // 重新确认路径
            try (FileOutputStream fos = new FileOutputStream(f, false)) { // false表示覆盖原有文件内容
                // A null capture returns null as the path rather than ERROR.
                if (drawingCache == null) {
                    Log.d(TAG, "drawing cache is null");
                    return null;
                }
                // PNG is lossless, so the quality argument 100 has no effect.
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                Log.d(TAG, "Filed Saved Successfully");
                return createUrl;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("diyText", "Failed to save File");
            }
            return ERROR;
        }

        @Override
        protected void onPostExecute(String path) {
            Log.d(TAG, "path = " + path);
            super.onPostExecute(path);
            Intent intent = new Intent();
            intent.putExtra("image_url", path);
            // Runs for every outcome. The caller receives Constants.COLOR_TEXT_RESULT with
            // image_url holding the path, null or ERROR, and the screen closes.
            setResult(Constants.COLOR_TEXT_RESULT, intent);
            finish();
        }
    }


}
