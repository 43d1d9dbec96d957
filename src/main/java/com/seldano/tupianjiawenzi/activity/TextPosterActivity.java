/*
 * Builds a word-cloud poster. words holds the texts that WordCloudView lays out, starting with one
 * default word that the first typed text replaces. Each change hands the whole list to the view
 * again, and its generate listener swaps a progress bar with the poster while a layout runs.
 * Saving writes the poster's bitmap to the gallery and opens SaveSuccessActivity with the
 * resulting URI. The background colour is picked from a bottom sheet grid.
 */
package com.seldano.tupianjiawenzi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.adapter.ColorAdapter;
import com.seldano.tupianjiawenzi.databinding.ActivityTextPosterBinding;
import com.seldano.tupianjiawenzi.dialog.InputTextDialog;
import com.seldano.tupianjiawenzi.utils.BitmapSaveUtils;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.view.WordCloudView;

import java.util.ArrayList;
import java.util.List;

public class TextPosterActivity extends AppCompatActivity {
    private ActivityTextPosterBinding binding;
    private List<String> words = new ArrayList<>();
    private String defaultWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_poster);
        binding.setMaker(this);
        initPoster();
    }

    public void initPoster() {
        // The progress bar shows before the first setTextList, so a spinner covers the poster
        // until the view reports its first layout.
        binding.progress.setVisibility(View.VISIBLE);
        defaultWord = getString(R.string.default_word);
        // The default word fills the cloud until the user adds text; addTextClick takes it out on
        // the first real entry.
        words.add(defaultWord);
        binding.textPoster.setTextList(words);

        // onGenerateStart hides the poster with INVISIBLE rather than GONE, so its size is kept
        // while the progress bar shows.
        binding.textPoster.setOnGenerateListener(new WordCloudView.OnGenerateListener() {
            @Override
            public void onGenerateStart() {
                binding.progress.setVisibility(View.VISIBLE);
                binding.textPoster.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onGenerateFinished() {
                binding.progress.setVisibility(View.GONE);
                binding.textPoster.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onBackClick(View view) {
        finish();
    }

    public void changeBGClick(View view) {
        showColorPickerDialog();
    }

    public void onSaveClick(View view) {
        // The returned URI is passed as a string in the image_path extra of the success screen.
        Uri uri = BitmapSaveUtils.saveBitmapToGallery(this,binding.textPoster.getBitmap());
        Intent intent = new Intent(this, SaveSuccessActivity.class);
        intent.putExtra("image_path",uri.toString());
        startActivity(intent);
    }

    public void addTextClick(View view) {
        InputTextDialog dialog = new InputTextDialog();
        dialog.show(getSupportFragmentManager());
        dialog.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String text) {
                // Empty input shows a prompt and returns, leaving words and the poster unchanged.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(TextPosterActivity.this, R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: words holds only the default; typing hi gives [hi], then typing yo
                // gives [hi, yo]; typing hi again adds a second hi, since duplicates are kept.
                if(words.contains(defaultWord)){
                    words.remove(defaultWord);
                }
                words.add(text);
                binding.textPoster.setTextList(words);
            }
        });
    }

    public void showColorPickerDialog(){
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        RecyclerView recyclerView = new RecyclerView(this);
        // The colours from Constants.BACKGROUND_COLORS are laid out five to a row; a tap sets that
        // colour as the poster background and closes the sheet.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        recyclerView.setPadding(20,40,20,40);
        recyclerView.setAdapter(new ColorAdapter(Constants.BACKGROUND_COLORS,color -> {
            binding.textPoster.setCustomBackgroundColor(color);
            dialog.dismiss();
        }));
        dialog.setContentView(recyclerView);
        dialog.show();
    }

}
