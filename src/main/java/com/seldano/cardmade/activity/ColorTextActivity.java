/*
 * Edits a styled text preview, specialTextView, with four tabbed fragments (special text, font
 * size, font, texture) and saves the result as a PNG. The shared state is the DrawData in `data`,
 * which the view renders. setSpecialText replaces it from JSON, and setTexture rebuilds it as two
 * layers with a repeating bitmap shader on the second. onSave starts SaveImageTask, which grabs
 * the view's bitmap on the UI thread, writes it in the background, and returns the path or a
 * marker under "image_url" with Constants.COLOR_TEXT_RESULT.
 */
package com.seldano.cardmade.activity;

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
import com.seldano.cardmade.R;
import com.seldano.cardmade.databinding.ActivityColorTextBinding;
import com.seldano.tupianjiawenzi.dialog.InputTextDialog;
import com.seldano.cardmade.fragment.FontFragment;
import com.seldano.cardmade.fragment.FontSizeFragment;
import com.seldano.cardmade.fragment.SpecialTextFragment;
import com.seldano.cardmade.fragment.TextureFragment;
import com.seldano.cardmade.util.Constants;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.cardmade.util.FileTwoUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ColorTextActivity extends AppCompatActivity {

    /**
     * Value sent back as "image_url" when writing the PNG throws.
     */
    public static final String ERROR = "error";
    private static final String TAG = "ColorTextActivity";
    private ActivityColorTextBinding binding;
    private Gson gson;
    /**
     * Layer description drawn by specialTextView. setSpecialText replaces the whole object, and
     * initDrawDataOne discards its previous layers.
     */
    private DrawData data = new DrawData();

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
        // There are four pages, so any page has at most three neighbours. A limit of 4 keeps every
        // fragment alive while the user switches tabs.
        binding.viewpager.setOffscreenPageLimit(4);
        binding.tab.setViewPager(binding.viewpager);

        gson = new Gson();
        binding.specialTextView.setTextSize(16f);
        // The order matters: initDrawDataOne creates the layers list, which initDrawDataTwo then
        // appends to. The result is a default layer followed by a layer coloured "9090ff".
        initDrawDataOne();
        initDrawDataTwo();
        setFont();
    }

    public void setSpecialText(String jsonString) {
        // Replaces all drawing state, including any texture set earlier. A later setTexture
        // rebuilds the layers again and drops what this loaded.
        data = gson.fromJson(jsonString, DrawData.class);
        binding.specialTextView.setData(data);
    }

    public void onBack(View view) {
        finish();
    }

    public void onSave(View view) {
        new SaveImageTask().execute();

    }

    public void onKeyBoard(View view) {
        InputTextDialog dialog = new InputTextDialog();
        dialog.show(getSupportFragmentManager());
        // The listener is attached after show(). The entered text replaces the preview text, and
        // the layer styling is left unchanged.
        dialog.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String text) {
                binding.specialTextView.setText(text);
            }
        });
    }


    public void setSpecialTextSize(int size) {
        binding.specialTextView.setTextSize(size);
    }

    /**
     * Uses the font file for the "url" saved in shared preferences. If that file no longer exists,
     * the preference is cleared so later calls skip the lookup. If Typeface.createFromFile throws
     * a RuntimeException, it is swallowed and the current typeface stays.
     */
    public void setFont() {
        SharedPreferencesUtil spUtil = new SharedPreferencesUtil(ColorTextActivity.this);
        String url = (String) spUtil.getSharedPreference("url", "");
        if (!TextUtils.isEmpty(url)) {
            File file = DownloadUtil.get().getFile(url);
            if (file.exists()) {
                try {
                    Typeface typeface = Typeface.createFromFile(file);
                    binding.specialTextView.setTypeface(typeface);
                } catch (RuntimeException r) {
                }
            } else {
                spUtil.put("url", "");
            }

        }
    }


    /**
     * Assigns a fresh list to data.layers, so calling this again wipes every existing layer before
     * adding one default layer.
     */
    private void initDrawDataOne() {
        ArrayList<LayerData> layers = new ArrayList<>();
        data.layers = layers;

        LayerData layer = new LayerData();

        layer.paintParam = new LayerData.PaintParam();

        //添加到集合
        layers.add(layer);
    }

    /**
     * Relies on data.layers already existing, so it must follow initDrawDataOne.
     */
    private void initDrawDataTwo() {
        LayerData layerTwo = new LayerData();
        LayerData.PaintParam paint = new LayerData.PaintParam();
        paint.color = "9090ff";
        layerTwo.paintParam = paint;

        data.layers.add(layerTwo);
    }


    /**
     * Each call first resets the data to the two base layers, so the texture always goes on a
     * freshly built second layer. Any state loaded by setSpecialText is lost.
     */
    public void setTexture(Bitmap bitmap) {
        initDrawDataOne();
        initDrawDataTwo();
        ShaderParam shaderParam;
        if (data.layers.get(1).paintParam.shaderParam == null || data.layers.get(1).paintParam.shaderParam.bitmapParam == null) {
            shaderParam = new ShaderParam();
            shaderParam.bitmapParam = new ShaderBitmapParam();
            data.layers.get(1).paintParam.shaderParam = shaderParam;
        } else {
            shaderParam = data.layers.get(1).paintParam.shaderParam;
        }

        //纹理
        shaderParam.bitmapParam.bitmap = bitmap;
        // Tile modes are stored as enum names, here the string "REPEAT", so the bitmap tiles in
        // both directions.
        shaderParam.bitmapParam.tileModeX = Shader.TileMode.REPEAT.name();
        shaderParam.bitmapParam.tileModeY = Shader.TileMode.REPEAT.name();
        binding.specialTextView.setData(data);
    }

    /**
     * A non-static inner task, so it can read binding and call setResult and finish on the
     * enclosing activity.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {

        Bitmap drawingCache;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the view's bitmap is captured here before the
            // background write starts.
            drawingCache = binding.specialTextView
                    .getBitmap();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The bitmap is checked before the file is opened. A null bitmap returns null, not
            // ERROR, and a failed write closes the stream and removes the file.
            String imagePath = FileTwoUtil.createImageFile().getAbsolutePath();
            File imageFile = new File(imagePath);

            if (drawingCache == null) {
                Log.d(TAG, "drawing cache is null");
                return null;
            }
            // The stream is opened with append false, so an existing file at that path is
            // overwritten; PNG ignores the quality value 100.
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile, false)) {
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                fileOutputStream.flush();

                Log.d(TAG, "Filed Saved Successfully");
                return imagePath;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("diyText", "Failed to save File");
                imageFile.delete();
            }
            return ERROR;
        }


        /**
         * Always finishes with COLOR_TEXT_RESULT. "image_url" may hold a path, null or ERROR, so
         * callers must check it.
         */
        @Override
        protected void onPostExecute(String path) {
            Log.d(TAG, "path = " + path);
            super.onPostExecute(path);
            Intent intent = new Intent();
            intent.putExtra("image_url", path);
            setResult(Constants.COLOR_TEXT_RESULT, intent);
            finish();
        }
    }
}
