/*
 * Shows the VIP purchase screen and passes a tap on buy to VipPay with the product "vip",
 * reporting the outcome in a toast.
 */
package com.seldano.cardmade.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldano.cardmade.R;

import pay.VipPay;

/**
 * The VIP purchase screen. The purchase goes to the payment service; VIP itself lives on the
 * user's Bmob record, which this screen does not write.
 */
public class GoumaiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goumai);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // The callback toasts the paid text or the unpaid text with the service's message; nothing
        // else is stored or changed here.
        findViewById(R.id.buy).setOnClickListener(view -> VipPay.pay(this, "vip", (paid, message) ->
                Toast.makeText(this, paid ? getString(R.string.goumai_paid) : getString(R.string.goumai_unpaid, message), Toast.LENGTH_SHORT).show()));
    }
}
