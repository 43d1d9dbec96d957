/*
 * Hosts CreativeFragment inside the container of a screen with a back button. Before that it sets
 * dark status bar icons in the way the Android version allows: the insets controller from API 30,
 * and the decor view flag below that.
 */
package com.seldano.tupianjiawenzi.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.fragment.CreativeFragment;

public class TextImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text_select);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The fragment is added into container rather than replacing anything there, and commit
        // schedules the transaction to run after onCreate rather than at once.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new CreativeFragment()).commit();

        findViewById(R.id.poster_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
