/*
 * Lets the user pick one component for the photo editors and returns it as a result code with its
 * extras. A tap on any button other than back reads the chosen style from the radio group and, for
 * address or weather, the trimmed texts of that form, then finishes. Back finishes without setting
 * a result.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.seldano.cardmade.R;

/**
 * Offers the components the photo editors place: the result code says which (0 date, 1 address,
 * 2 weather) and "date_type" the chosen style. The address and the weather are typed in here; the
 * code names no location or weather service.
 */
public class ComponentActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int RESULT_DATE = 0;
    public static final int RESULT_ADDRESS = 1;
    public static final int RESULT_WEATHER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_component);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add_date).setOnClickListener(this);
        findViewById(R.id.add_address).setOnClickListener(this);
        findViewById(R.id.add_weather).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
            return;
        }
        RadioGroup style = findViewById(R.id.style);
        // date_type is the index of the checked button among the group's children, e.g. 2 when the
        // third child is checked; with nothing checked the lookup yields null and indexOfChild
        // gives -1. Non-button children in the group shift the index.
        Intent data = new Intent().putExtra("date_type", style.indexOfChild(findViewById(style.getCheckedRadioButtonId())));
        if (id == R.id.add_date) {
            setResult(RESULT_DATE, data);
        } else if (id == R.id.add_address) {
            setResult(RESULT_ADDRESS, data.putExtra("country", text(R.id.country))
                    .putExtra("city", text(R.id.city))
                    .putExtra("district", text(R.id.district)));
        } else {
            setResult(RESULT_WEATHER, data.putExtra("weather_high_low", text(R.id.weather_high_low))
                    .putExtra("city_quality", text(R.id.city_quality))
                    .putExtra("city_fengji", text(R.id.city_fengji)));
        }
        finish();
    }

    private String text(int id) {
        // Cast to EditText, so each id passed here must be an EditText in the layout.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
