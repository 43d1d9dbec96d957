/*
 * Builds one day-sign card: it inflates its layout, fills a lunar line, a month-day line and a
 * weekday line, and shows a sentence over a background image. The image URL comes from the Bundle
 * key "day_sign_image_bg_url". getTemplateView inflates the layout and then runs initView, which
 * reads the stored bundle, so setData must be called before it. The other setters later replace
 * the date text, sentence, colours, typefaces and background. Both a plain Glide load and an
 * asynchronous blur write to the same image view, so the one that finishes last stays shown.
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

public class DaySignOne extends DaySignBase implements DaySignImp {

    public static final String TAG = "DaySignOne";
    private ImageView welcome_image;
    private ImageView daySignImage;
    /**
     * initView looks up these views. Until getTemplateView has run they are null, so every setter
     * below depends on that call having happened first.
     */
    private TextView traditionalCalendar_tv;
    private TextView dateCalendar_tv;
    private TextView weekCalendar_tv;
    private TextView sentenceCalendar_tv;
    public DaySignOne(Activity activity) {
        super(activity);
    }

    @Override
    public View getTemplateView() {
        // Inflation has to come first because initView finds its views inside templateView.
        templateView = getLayoutView(getLayout());
        initView();
        return templateView;
    }

    @Override
    public void setTimeViewText(LocalDate localDate) {

        int day = localDate.getDayOfMonth();
        int month = localDate.getMonthValue();
        int year = localDate.getYear();
        // This is the ISO day number: 1 for Monday through 7 for Sunday. It goes to getWeekChinese
        // unchanged, as in the other day-sign templates.
        int week = localDate.getDayOfWeek().getValue();
        Log.d(TAG,"year:"+year);
        Log.d(TAG,"month:"+month);
        Log.d(TAG,"day:"+day);
        Log.d(TAG,"week:"+week);
        // getLunar receives the raw year, month and day, and the result is framed by "--- " on
        // both sides.
        traditionalCalendar_tv.setText("--- " + getLunar(year,month,day) + " ---");
        // No zero padding is added, so month 3 and day 5 show as "3-5".
        dateCalendar_tv.setText(month+"-"+day);
        // The English month name and the weekday text are joined by two spaces inside the same
        // frame as the lunar line.
        weekCalendar_tv.setText("--- " + getMonthEnglish(month) +"  "+ getWeekChinese(week) + " ---");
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
        // Loads the given URL straight into the background, cropped to fill the view. The blur
        // types in setImageBlurType reload from the bundle URL rather than this one, so a later
        // blur replaces whatever this call showed.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context).load(imageUrl).apply(options).into(daySignImage);
    }

    @Override
    public void setData(Bundle data) {
        // initView and setImageBlurType both read "day_sign_image_bg_url" from this bundle. If no
        // bundle has been set, those calls fail on the null reference.
        bundle = data;
    }

    @Override
    public void setSentenceViewTextColor(int color) {
        sentenceCalendar_tv.setTextColor(color);
    }

    @Override
    public void setDateViewTextColor(int color) {
        // Only the three date lines change colour here; the sentence keeps its own colour.
        dateCalendar_tv.setTextColor(color);
        traditionalCalendar_tv.setTextColor(color);
        weekCalendar_tv.setTextColor(color);
    }

    @Override
    public void setSentenceViewTextStyle(int type) {
        // 1 sets bold, 2 italic and 3 normal on the default typeface. Any other value leaves the
        // sentence unchanged.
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
        // Uses the same 1, 2, 3 codes as the sentence style, but applies them to all three date
        // lines together.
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
        // Type 1 blurs again from the bundle URL, type 2 loads that URL unblurred and cropped, and
        // type 3 keeps the current image. Other values do nothing.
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
        sentenceCalendar_tv = (TextView) findId(R.id.day_sign_sentence);
        daySignImage = (ImageView) findId(R.id.day_sign_image_bg);
        // Today's date is shown at once, in the same formats setTimeViewText uses, so the card is
        // complete even if that method is never called.
        traditionalCalendar_tv.setText("--- " + getLunar(getCurrentYear(),getCurrentMonth(),getCurrentDay()) + " ---");
        dateCalendar_tv.setText(getCurrentMonth()+"-"+getCurrentDay());
        weekCalendar_tv.setText("--- " + getMonthEnglish(getCurrentMonth()) +"  "+ getWeekChinese(getCurrentWeek()) + " ---");
        // White is only the starting colour; setDateViewTextColor and setSentenceViewTextColor
        // override it.
        traditionalCalendar_tv.setTextColor(context.getResources().getColor(R.color.white));
        dateCalendar_tv.setTextColor(context.getResources().getColor(R.color.white));
        weekCalendar_tv.setTextColor(context.getResources().getColor(R.color.white));
        sentenceCalendar_tv.setTextColor(context.getResources().getColor(R.color.white));

        RequestOptions options = new RequestOptions()
                .centerCrop();
        // The sharp image is requested first and the blur right after. Both end on daySignImage,
        // so the blurred drawable replaces the sharp one when it arrives, unless the plain load
        // finishes later.
        Glide.with(context).load(bundle.getString("day_sign_image_bg_url")).apply(options).into(daySignImage);
        initBlur();
    }

    void initBlur() {
        // Fetches the same URL again as a Bitmap. Blurry then blurs it off the main thread with
        // radius 30, and the listener puts the result on the background view.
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
        // getTemplateView inflates this layout, so it must contain every id that initView looks
        // up.
        return R.layout.day_sign_template_one;
    }
}
