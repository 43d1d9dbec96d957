/*
 * Reads a name and a password and refuses empty input with a toast. It then sends one Bmob call:
 * signUp for the register button and login for the login button. Both calls share one
 * SaveListener, which closes the screen only when the call returns without an exception. On
 * failure the screen stays open, and its toast tells which action failed.
 */
package com.seldano.cardmade.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.User;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/**
 * Sign-in and registration with a user name and password through Bmob. On success the user is
 * the current Bmob user and the screen closes, so the screen that opened it re-reads the user in
 * onResume.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText userName;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userName = findViewById(R.id.user_name);
        password = findViewById(R.id.password);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back is handled first, so leaving never goes through the input check.
        if (view.getId() == R.id.back) {
            finish();
            return;
        }
        // The name is trimmed but the password is kept as typed, so spaces in a password count.
        String name = userName.getText().toString().trim();
        String pass = password.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        User user = new User();
        user.setUsername(name);
        user.setPassword(pass);
        // Any click that is neither back nor register reaches login, so this flag alone picks both
        // the call below and the failure text.
        final boolean register = view.getId() == R.id.register;
        SaveListener<User> listener = new SaveListener<User>() {
            @Override
            public void done(User signedIn, BmobException e) {
                // e is non-null on every kind of failure, and the toast does not tell the kinds
                // apart.
                if (e != null) {
                    Toast.makeText(LoginActivity.this, register ? R.string.register_failed : R.string.login_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(LoginActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        if (register) {
            user.signUp(listener);
        } else {
            user.login(listener);
        }
    }
}
