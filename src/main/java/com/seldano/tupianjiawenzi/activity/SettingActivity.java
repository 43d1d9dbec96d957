/*
 * Builds the settings screen on a data-binding layout, and setPerson hands this activity to that
 * layout. onCreate links the back button and the account rows to the screens they open. The public
 * methods that take a View are the other row actions. The account rows depend on the signed-in
 * User, so updateUser sets their clickability, text, icon and sign-out visibility on every
 * onResume and right after sign-out. The push row only flips an icon and a flag kept in memory.
 */
package com.seldano.tupianjiawenzi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldano.cardmade.activity.GoumaiActivity;
import com.seldano.cardmade.activity.LoginActivity;
import com.seldano.cardmade.activity.MyCollectionActivity;
import com.seldano.cardmade.bean.User;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.databinding.ActivitySettingBinding;

public class SettingActivity extends AppCompatActivity {
    
    private ActivitySettingBinding binding;
    /**
     * Push switch state as last drawn by push; it starts false on each new instance and is stored
     * nowhere, so it resets when the screen is reopened.
     */
    private boolean isToggle = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and returns its binding, and setPerson must follow
        // before any binding expression can use the activity.
        binding = DataBindingUtil.setContentView(SettingActivity.this, R.layout.activity_setting);
        binding.setPerson(SettingActivity.this);

        // From Android 11 (API 30) the insets controller sets dark status bar icons; passing the
        // same flag as value and mask changes only that bit. Older versions use the decor view
        // flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The rows of the person screen: sign-in, VIP centre, saved pictures, help and sign-out.
        binding.login.setOnClickListener(view -> startActivity(new Intent(this, LoginActivity.class)));
        binding.vip.setOnClickListener(view -> startActivity(new Intent(this, GoumaiActivity.class)));
        binding.myBc.setOnClickListener(view -> startActivity(new Intent(this, MyCollectionActivity.class)));
        binding.myGuide.setOnClickListener(view -> startActivity(new Intent(this, WebPageActivity.class)));
        binding.loginOut.setOnClickListener(view -> {
            // onResume does not run on a sign-out made on this screen, so updateUser is called at
            // once; without it the name and sign-out row would stay until the next return.
            User.logOut();
            updateUser();
            Toast.makeText(this, R.string.unregister_success, Toast.LENGTH_SHORT).show();
        });
    }

    /** Re-reads the user on every return, so a sign-in made in LoginActivity shows. */
    @Override
    protected void onResume() {
        super.onResume();
        updateUser();
    }

    /**
     * Signed out: the login prompt, and the VIP row is inert. Signed in: the user's name and sign-out;
     * the VIP row leads to GoumaiActivity only for a user who is not VIP.
     */
    void updateUser() {
        User user = User.getCurrentUser(User.class);
        // A null user counts as signed out, and a null user is never VIP, so vip is false in that
        // case.
        boolean vip = user != null && user.isVip();
        binding.login.setClickable(user == null);
        binding.username.setText(user == null ? getString(R.string.login_or_register) : user.getUsername());
        // Example: a signed-in VIP user gets a VIP row that cannot be clicked and the icon_vip
        // image; a signed-in non-VIP user gets a clickable row with icon_setting_item.
        binding.vip.setClickable(user != null && !vip);
        binding.vipIcon.setImageResource(vip ? R.drawable.icon_vip : R.drawable.icon_setting_item);
        binding.loginOut.setVisibility(user == null ? View.GONE : View.VISIBLE);
    }

    public void toDraft(View view){
        startActivity(new Intent(SettingActivity.this,DraftActivity.class));
    }

    public void toAdvice(View view){
        startActivity(new Intent(this,SuggestionActivity.class));
    }

    public void toComment(View view){
        try {
            // The market URI names this app's own package, so a store app that handles it opens
            // this app's page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(SettingActivity.this, R.string.not_online,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * toPri and toUser open the same WebPageActivity and differ only in the from extra, from_pri
     * or from_user.
     */
    public void toPri(View view){
        Intent intent = new Intent(this,WebPageActivity.class);
        intent.putExtra("from","from_pri");
        startActivity(intent);
    }

    public void toUser(View view){
        Intent intent = new Intent(this,WebPageActivity.class);
        intent.putExtra("from","from_user");
        startActivity(intent);
    }

    public void push (View view){
        // Each tap flips isToggle and draws the matching icon: icon_open when it turns true,
        // icon_close when it turns false.
        if (isToggle == false){
            binding.pushToggle.setImageResource(R.mipmap.icon_open);
            isToggle = true;
        }else{
            binding.pushToggle.setImageResource(R.mipmap.icon_close);
            isToggle = false;
        }

    }
}
