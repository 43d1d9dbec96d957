/*
 * Edits one text for the photo editors and returns it as an EditInfo. The EditInfo passed in, or a
 * new one with size 30 and white text, is the single state that every control writes; each change
 * calls preview to redraw the EditText with it. The font is read from preferences each time
 * preview runs, so a font FontFragment stores appears once it calls setFont. Confirm refuses empty
 * text, otherwise stores it and returns RESULT_OK with the EditInfo.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.bean.EditInfo;
import com.seldano.tupianjiawenzi.fragment.FontFragment;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;

import java.io.File;

/**
 * Edits a text of the photo editors: its words, size, colour, background, bold and font. It starts
 * from the EditInfo in "edit_info" when the editor sends one (a placed text being edited, so the
 * result is marked newEdit) and returns the EditInfo in "edit_info". The font is the one FontFragment
 * stores under pref "url", which the editors read on return.
 */
public class EditTextActivity extends AppCompatActivity {
    public static final String EDIT_INFO = "edit_info";

    private EditInfo info;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        info = getIntent().getParcelableExtra(EDIT_INFO);
        // Computed before the default is made: true only when the caller passed an EditInfo.
        boolean edit = info != null;
        if (info == null) {
            info = new EditInfo();
            info.setTextSize(30);
            info.setTextColor(Color.WHITE);
        }
        info.setNewEdit(edit);

        editText = findViewById(R.id.edit_text);
        editText.setText(info.getText());
        TextView sizeLabel = findViewById(R.id.size_label);
        SeekBar size = findViewById(R.id.text_size);
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sizes below 8 are raised to 8, so a progress of 3 gives 8 while 40 stays 40.
                info.setTextSize(Math.max(progress, 8));
                sizeLabel.setText(getString(R.string.edit_text_size, info.getTextSize()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // setProgress fires the listener only when the value changes, so the label is also set
        // directly on the next line.
        size.setProgress(info.getTextSize());
        sizeLabel.setText(getString(R.string.edit_text_size, info.getTextSize()));

        GridView textColors = findViewById(R.id.text_colors);
        textColors.setAdapter(new ColorGridAdapter(this));
        textColors.setOnItemClickListener((parent, view, position, id) -> {
            // Both grids index the same colour table with the tapped position, so text and
            // background take their colours from one list.
            info.setTextColor(getResources().getColor(ColorGridAdapter.colorsBG[position]));
            preview();
        });
        GridView bgColors = findViewById(R.id.bg_colors);
        bgColors.setAdapter(new ColorGridAdapter(this));
        bgColors.setOnItemClickListener((parent, view, position, id) -> {
            info.setBgColor(getResources().getColor(ColorGridAdapter.colorsBG[position]));
            preview();
        });
        CheckBox bold = findViewById(R.id.bold);
        bold.setChecked(info.isBold());
        bold.setOnCheckedChangeListener((button, checked) -> {
            info.setBold(checked);
            preview();
        });
        preview();

        // Added only on a fresh start; after a re-creation the fragment manager restores the
        // fragment, and adding it again would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.font_container, new FontFragment()).commit();
        }
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.confirm).setOnClickListener(view -> confirm());
    }

    /** Called by FontFragment once the chosen font is stored under pref "url". */
    public void setFont() {
        preview();
    }

    private void preview() {
        editText.setTextColor(info.getTextColor());
        // A background colour of 0 is shown as grey in the preview, while info keeps 0.
        editText.setBackgroundColor(info.getBgColor() == 0 ? Color.GRAY : info.getBgColor());
        // A null typeface from font() makes setTypeface use the default family with the bold or
        // normal style.
        editText.setTypeface(font(), info.isBold() ? Typeface.BOLD : Typeface.NORMAL);
    }

    private Typeface font() {
        String url = (String) new SharedPreferencesUtil(this).getSharedPreference("url", "");
        // No stored url, or a file not yet downloaded, gives null and so the default font.
        File file = TextUtils.isEmpty(url) ? null : DownloadUtil.get().getFile(url);
        return file != null && file.exists() ? Typeface.createFromFile(file) : null;
    }

    /** An empty text is refused as the program's text dialogs refuse it. */
    private void confirm() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.please_input_content, Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is taken only here, so typing alone does not change info until confirm.
        info.setText(text);
        setResult(RESULT_OK, new Intent().putExtra(EDIT_INFO, info));
        finish();
    }
}
