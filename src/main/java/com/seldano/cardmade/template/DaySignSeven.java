/*
 * Builds a day-sign card that splits the date over four text views: month, day, lunar text, and
 * English month with weekday. The sentence is drawn in a TextViewVertical, and the background
 * comes from the Bundle key "day_sign_image_bg_url". getTemplateView inflates the layout and runs
 * initView, which reads the bundle, so setData has to come before it. After that, the setters
 * replace text, colours, typefaces and the background. The background is written both by a plain
 * Glide load and by an asynchronous Blurry pass.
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
import com.seldano.cardmade.view.TextViewVertical;

import jp.wasabeef.blurry.Blurry;

import org.threeten.bp.LocalDate;

public class DaySignSeven extends DaySignBase implements DaySignImp {

    public static final String TAG = "DaySignOne";
    private ImageView welcome_image;
    private ImageView daySignImage;
    /**
     * Despite the field names, this view holds the month, weekCalendar_tv holds the lunar text,
     * and day_sign_date_week_tv holds the month name and weekday, as assigned in setTimeViewText
     * and initView.
     */
    private TextView traditionalCalendar_tv;
    private TextView dateCalendar_tv;
    private TextView weekCalendar_tv;
    private TextView day_sign_date_week_tv;
    /**
     * The sentence view is a TextViewVertical, so the layout's day_sign_sentence must be that type
     * or the cast in initView fails.
     */
    private TextViewVertical sentenceCalendar_tv;
    public DaySignSeven(Activity activity) {
        super(activity);
    }

    @Override
    public View getTemplateView() {
        // initView searches inside templateView, so the layout must be inflated before it runs.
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
        // The month number takes a 月 suffix, and the day is shown alone, so month 3 and day 5 give
        // "3月" and "5".
        traditionalCalendar_tv.setText(month + "月");
        dateCalendar_tv.setText(day+"");
        weekCalendar_tv.setText(getLunar(year,month,day));
        // The English month name and the weekday text are joined by two spaces.
        day_sign_date_week_tv.setText( getMonthEnglish(month) +"  "+getWeekChinese(week));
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
        // Both initView and setImageBlurType take the background URL from this bundle. A null
        // bundle makes them fail.
        bundle = data;
    }

    @Override
    public void setSentenceViewTextColor(int color) {
        sentenceCalendar_tv.setTextColor(color);
    }

    @Override
    public void setDateViewTextColor(int color) {
        // Colours all four date views, including the combined month and weekday line; the sentence
        // is left alone.
        dateCalendar_tv.setTextColor(color);
        traditionalCalendar_tv.setTextColor(color);
        weekCalendar_tv.setTextColor(color);
        day_sign_date_week_tv.setTextColor(color);
    }

    @Override
    public void setSentenceViewTextStyle(int type) {
        // 1 gives bold, 2 italic and 3 normal on the default typeface. Any other value changes
        // nothing.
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
        // Applies the same three codes to all four date views.
        switch (type) {
            case 1:
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                day_sign_date_week_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                day_sign_date_week_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case 3:
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                day_sign_date_week_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    @Override
    public void setImageBlurType(int type) {
        // Type 1 re-runs the blur, type 2 reloads the bundle image unblurred and cropped, and type
        // 3 leaves the background untouched. Other values are ignored.
        switch (type) {
            case 1:
                initBlur();
                break;
            case 2:
                RequestOptions options = new RequestOptions()
                        .centerCrop();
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
        // This is the one view cast to TextViewVertical instead of TextView.
        sentenceCalendar_tv = (TextViewVertical) findId(R.id.day_sign_sentence);
        day_sign_date_week_tv = (TextView) findId(R.id.day_sign_date_week);
        daySignImage = (ImageView) findId(R.id.day_sign_image_bg);
        // Fills the views for today in the same layout as setTimeViewText, so the card is readable
        // before any date is passed in. Unlike the other templates, no starting text colour is set
        // here.
        traditionalCalendar_tv.setText(getCurrentMonth()+"月");
        dateCalendar_tv.setText(getCurrentDay()+"");
        weekCalendar_tv.setText(getLunar(getCurrentYear(),getCurrentMonth(),getCurrentDay()));
        day_sign_date_week_tv.setText(getMonthEnglish(getCurrentMonth()) +"  "+getWeekChinese(getCurrentWeek()));

        RequestOptions options = new RequestOptions()
                .centerCrop();
        // The plain load and initBlur both target daySignImage, so the blurred drawable covers the
        // sharp one when it completes later.
        Glide.with(context).load(bundle.getString("day_sign_image_bg_url")).apply(options).into(daySignImage);
        initBlur();
    }

    void initBlur() {
        // Gets the bundle image as a Bitmap, blurs it asynchronously with radius 30, and hands the
        // result to the listener, which puts it on the background.
        Glide.with(context).asBitmap().load(bundle.getString("day_sign_image_bg_url")).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                Blurry.with(context).async(new Blurry.ImageComposer.ImageComposerListener() {
                    @Override
                    public void onImageReady(BitmapDrawable drawable) {
                        daySignImage.setImageDrawable(drawable);
                    }
                }).radius(30).from(resource) .into(daySignImage);
            }
        });
    }

    @Override
    public int getLayout() {
        // Every id looked up in initView, including day_sign_date_week, has to exist in this
        // layout.
        return R.layout.day_sign_template_seven;
    }
}
