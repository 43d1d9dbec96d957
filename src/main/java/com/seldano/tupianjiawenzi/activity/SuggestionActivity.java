/*
 * Sends a typed suggestion to Bmob as an AdviceInfo record. setAdvice hands this activity to the
 * layout, and the back and confirm methods take the view that was clicked. confirm rejects empty
 * text on the spot. Otherwise it saves, and the save callback either shows a failure toast and
 * keeps the screen, or confirms and closes it.
 */
package com.seldano.tupianjiawenzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.AdviceInfo;
import com.seldano.tupianjiawenzi.databinding.ActivityAdviceBinding;

public class SuggestionActivity extends AppCompatActivity {
    private ActivityAdviceBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advice);
        binding.setAdvice(this);
        // 设置状态栏字体Light
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void back(View view){
        finish();
    }

    public void confirm(View view){
        // Only empty text is rejected here; text of spaces alone passes and is saved.
        if (TextUtils.isEmpty(binding.editTextUsername.getText().toString())){
            binding.relativeLayoutUsername.setError("请给点建议~~");
            Toast.makeText(SuggestionActivity.this,"请给点建议~",Toast.LENGTH_SHORT).show();
        }else{
            AdviceInfo adviceInfo = new AdviceInfo();
            adviceInfo.setTitle(binding.editTextUsername.getText().toString());
            // Every saved suggestion carries the fixed from value tupiandashi along with its text.
            adviceInfo.setFrom("tupiandashi");
            // The save runs in the background; the screen stays open until done reports a result.
            adviceInfo.save(new SaveListener<String>() {
                @Override
                public void done(String objectId, BmobException e) {
                    // A failed save says so and keeps the screen, so the text can be sent again.
                    if (e != null) {
                        Toast.makeText(SuggestionActivity.this,"反馈失败~~",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(SuggestionActivity.this,"反馈成功~~",Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }
}
