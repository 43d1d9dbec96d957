/*
 * Builds a day-sign card showing the year, a month/day line, the weekday and a sentence over a
 * background image from the Bundle key "day_sign_image_bg_url". getTemplateView inflates the
 * layout and runs initView, which reads the bundle, so setData must come first. Unlike the blur in
 * the other templates, here the blur only starts once setImageBlurType(1) is called. The blurType
 * field is shared with the blur callback, and it keeps a late blur from replacing an image chosen
 * afterwards.
 */
package com.seldano.cardmade.template;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.cardmade.R;

import jp.wasabeef.blurry.Blurry;

import org.threeten.bp.LocalDate;

public class DaySignSix extends DaySignBase implements DaySignImp {

    public static final String TAG = "DaySignOne";
    private ImageView welcome_image;
    private ImageView daySignImage;
    /**
     * In this template the view fills with the four-digit year, not lunar text.
     */
    private TextView traditionalCalendar_tv;
    private TextView dateCalendar_tv;
    private TextView weekCalendar_tv;
    private TextView sentenceCalendar_tv;
    // The last type setImageBlurType was given; a blur that finishes later applies only while it is 1.
    private int blurType;
    public DaySignSix(Activity activity) {
        super(activity);
    }

    @Override
    public View getTemplateView() {
        // The layout must exist before initView searches it for views.
        templateView = getLayoutView(getLayout());
        initView();
        return templateView;
    }

    @Override
    public void setTimeViewText(LocalDate localDate) {

        int day = localDate.getDayOfMonth();
        int month = localDate.getMonthValue();
        int year = localDate.getYear();
        int week = localDate.getDayOfWeek().getValue();
        Log.d(TAG,"year:"+year);
        Log.d(TAG,"month:"+month);
        Log.d(TAG,"day:"+day);
        Log.d(TAG,"week:"+week);
        // The year is converted to text with no other formatting.
        traditionalCalendar_tv.setText(year+"");
        // Uses a slash and no padding, so month 3 and day 5 show as "3/5".
        dateCalendar_tv.setText(month+"/"+day);
        // The weekday line shows only getWeekChinese of the ISO day number, with no month name.
        weekCalendar_tv.setText(getWeekChinese(week));
    }

    @Override
    public void setSentenceViewText(String sentence) {
        sentenceCalendar_tv.setText(sentence);
    }

    @Override
    public void setWelcomeText(String welcome) {
        // not welcome

    }

    @Override
    public void setWeatherViewText(String weather) {
        // not weather

    }

    @Override
    public void setImageUrl(String imageUrl) {

    }

    @Override
    public void setData(Bundle data) {
        // initView and setImageBlurType read "day_sign_image_bg_url" from this bundle. Without it,
        // they fail on null.
        bundle = data;
    }

    @Override
    public void setSentenceViewTextColor(int color) {
        sentenceCalendar_tv.setTextColor(color);
    }

    @Override
    public void setDateViewTextColor(int color) {
        // Applies to the year, date and weekday views, but not to the sentence.
        dateCalendar_tv.setTextColor(color);
        traditionalCalendar_tv.setTextColor(color);
        weekCalendar_tv.setTextColor(color);
    }

    @Override
    public void setSentenceViewTextStyle(int type) {
        // 1 gives bold, 2 italic and 3 normal. Other values keep the current typeface.
        switch (type) {
            case 1:
                sentenceCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                sentenceCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case 3:
                sentenceCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    @Override
    public void setDateViewTextStyle(int type) {
        // The same codes as the sentence, applied to all three date views at once.
        switch (type) {
            case 1:
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case 3:
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    @Override
    public void setImageBlurType(int type) {
        // This is stored before dispatching so that a blur still in flight from an earlier type 1
        // sees the new value and is dropped. For example, calling 1 then 2 keeps the sharp image.
        blurType = type;
        switch (type) {
            case 1:
                initBlur();
                break;
            case 2:
                RequestOptions options = new RequestOptions()
                        .centerCrop();
                // A sharp reload of the bundle image, cropped to fill the view.
                Glide.with(context).load(bundle.getString("day_sign_image_bg_url")).apply(options).into(daySignImage);
                break;
            case 3: break;
        }

    }

    @Override
    public void initView() {
        traditionalCalendar_tv = (TextView) findId(R.id.day_sign_traditional_calendar);
        dateCalendar_tv = (TextView) findId(R.id.day_sign_date);
        weekCalendar_tv = (TextView) findId(R.id.day_sign_week);
        sentenceCalendar_tv = (TextView) findId(R.id.day_sign_sentence);
        daySignImage = (ImageView) findId(R.id.day_sign_image_bg);
        // Today's year, month/day and weekday are shown at once, in the formats setTimeViewText
        // uses. No starting text colour is set.
        traditionalCalendar_tv.setText(getCurrentYear()+"");
        dateCalendar_tv.setText(getCurrentMonth()+"/"+getCurrentDay());
        weekCalendar_tv.setText(getWeekChinese(getCurrentWeek()));

        RequestOptions options = new RequestOptions()
                .centerCrop();
        // Only the sharp image is loaded here; no blur is started until setImageBlurType(1).
        Glide.with(context).load(bundle.getString("day_sign_image_bg_url")).apply(options).into(daySignImage);
    }

    void initBlur() {
        // Fetches the bundle image as a Bitmap and blurs it asynchronously with radius 30. The
        // result reaches the listener.
        Glide.with(context).asBitmap().load(bundle.getString("day_sign_image_bg_url")).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                Blurry.with(context).async(new Blurry.ImageComposer.ImageComposerListener() {
                    @Override
                    public void onImageReady(BitmapDrawable drawable) {
                        // The blur may finish after another type was chosen, so it is applied only
                        // if blurType is still 1 when it arrives.
                        if (blurType == 1) daySignImage.setImageDrawable(drawable);
                    }
                }).radius(30).from(resource) .into(daySignImage);
            }
        });
    }

    @Override
    public int getLayout() {
        // This layout must provide all five ids looked up in initView.
        return R.layout.day_sign_template_six;
    }
}
