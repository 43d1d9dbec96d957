/*
 * Holds three strings and shows them joined as one text. Every change goes through setWeather,
 * which stores the strings and rebuilds the text, so the getters always match what is shown.
 */
package com.seldano.cardmade.weather;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The photo editors' weather view (PhotoEditor.addWeather): the weather and temperatures, the air
 * quality and the wind, on one line for type 1 and one under another otherwise. A double tap on it
 * reaches the editor, whose WeatherDialog changes them.
 */
public class WeatherImp extends TextView {
    private final int type;
    private String weather;
    private String quality;
    private String wind;

    public WeatherImp(Context context, int type, String weather, String quality, String wind) {
        super(context);
        this.type = type;
        setWeather(weather, quality, wind);
    }

    public String getWeather() {
        return weather;
    }

    public String getQuality() {
        return quality;
    }

    public String getWind() {
        return wind;
    }

    public void setWeather(String weather, String quality, String wind) {
        this.weather = weather;
        this.quality = quality;
        this.wind = wind;
        // Type 1 joins the parts with two spaces and any other type with newlines. A null part
        // prints as null.
        setText(TextUtils.join(type == 1 ? "  " : "\n", new String[]{weather, quality, wind}));
    }
}
