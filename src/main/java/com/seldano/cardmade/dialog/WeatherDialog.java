/*
 * Shows three fields filled from the weather view's current values. On confirm it writes all three
 * back in one setWeather call, which draws the view again. Cancel leaves the view untouched,
 * because nothing is written before confirm.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.seldano.cardmade.R;
import com.seldano.cardmade.weather.WeatherImp;

/** Changes the weather, air quality and wind of a weather view placed in an editor (reached by a double tap on it). */
public class WeatherDialog {
    private final Activity activity;
    private final WeatherImp weatherImp;

    public WeatherDialog(Activity activity, WeatherImp weatherImp) {
        this.activity = activity;
        this.weatherImp = weatherImp;
    }

    public void showDialog() {
        // Inflated with a null parent because AlertDialog supplies the container, so layout params
        // on the XML root are not applied.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_weather, null);
        EditText weather = view.findViewById(R.id.weather_high_low);
        EditText quality = view.findViewById(R.id.city_quality);
        EditText wind = view.findViewById(R.id.city_fengji);
        weather.setText(weatherImp.getWeather());
        quality.setText(weatherImp.getQuality());
        wind.setText(weatherImp.getWind());
        new AlertDialog.Builder(activity)
                .setTitle("天气")
                .setView(view)
                .setPositiveButton("确定", (dialog, which) -> weatherImp.setWeather(weather.getText().toString(),
                        quality.getText().toString(), wind.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }
}
