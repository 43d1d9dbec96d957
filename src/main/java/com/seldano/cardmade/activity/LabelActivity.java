/*
 * Shows a grid of drawables and hands the tapped one back to the caller as an android.resource uri
 * under the extra "url", with result code RESULT_LABEL. A subclass overrides getLabels and
 * getBarTitle to offer other pictures under another title. onCreate reads the array once, so the
 * grid and the uri lookup use the same array.
 */
package com.seldano.cardmade.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.GridAdapter;

/**
 * A grid of watermark labels for the photo editors. A tap returns RESULT_LABEL with "url", a
 * resource uri that the editor loads with Glide and adds as a picture.
 */
public class LabelActivity extends AppCompatActivity {
    public static final int RESULT_LABEL = 200;
    private static final int[] WATERMARKS = {R.drawable.watermark_1, R.drawable.watermark_2, R.drawable.watermark_3, R.drawable.watermark_4};

    /** The pictures this grid offers, in order. */
    protected int[] getLabels() {
        return WATERMARKS;
    }

    protected int getBarTitle() {
        return R.string.label_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ((TextView) findViewById(R.id.title)).setText(getBarTitle());
        findViewById(R.id.back).setOnClickListener(view -> finish());
        int[] labels = getLabels();
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new GridAdapter(this, labels));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + labels[position];
            setResult(RESULT_LABEL, new Intent().putExtra("url", url));
            finish();
        });
    }
}
