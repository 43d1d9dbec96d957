// Stand-in for the photo editor library (ja.burhanrashid52.photoeditor) in the customised form this
// app's editors call (texts from EditInfo, date and weather views); the published library has
// another API. Views are added over the source picture of a PhotoEditorView, centred, and the newest
// is selected. A tap selects a view (getCurrentSelectView, shown with a frame), a tap beside the
// views clears the selection, a drag moves the view and two fingers scale it (a text only when
// setPinchTextScalable(true)). A double tap reports a text to onEditTextChangeListener, a date view
// to onDateDoubleTap and a weather view to onWeatherDoubleTap. saveImage draws the whole editing area,
// source and every added view, into the file.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.weather.WeatherImp;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;
    private final boolean pinchTextScalable;
    private OnPhotoEditorListener listener;
    private View selected;
    private float textSize = 30;
    private int addedViews;
    private View lastTapped;
    private long lastTapTime;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
        View.OnClickListener clear = v -> select(null);
        parentView.setOnClickListener(clear);
        parentView.getSource().setOnClickListener(clear);
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    /** The selected view, or null. */
    public View getCurrentSelectView() {
        return selected;
    }

    /** The size in sp of the texts addText(String, int) and addDate/addWeather add next. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void addImage(Bitmap bitmap) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        addView(view, ViewType.IMAGE);
    }

    public void addText(String text, int color) {
        EditInfo info = new EditInfo();
        info.setText(text);
        info.setTextColor(color);
        info.setTextSize((int) textSize);
        addText(null, info);
    }

    public void addText(Typeface typeface, EditInfo info) {
        TextView view = new TextView(context);
        style(view, typeface, info);
        addView(view, ViewType.TEXT);
    }

    /** Gives a text this editor placed the new words and look. */
    public void editText(View view, Typeface typeface, EditInfo info) {
        if (view instanceof TextView && view.getTag() instanceof EditInfo && view.getParent() == parentView) {
            style((TextView) view, typeface, info);
        }
    }

    public void addDate(int type) {
        addView(plain(new DateImp(context, type)), ViewType.DATE);
    }

    public void addWeather(int type, String weather, String quality, String wind) {
        addView(plain(new WeatherImp(context, type, weather, quality, wind)), ViewType.WEATHER);
    }

    /** Writes the editing area as it shows (without the selection frame) to imagePath: PNG for a .png name, else JPEG. */
    public void saveImage(String imagePath, OnSaveListener onSaveListener) {
        // Saving and both callbacks run on the calling thread here, whereas the published library
        // writes the file in a background task.
        View shown = selected;
        if (shown != null) {
            shown.setForeground(null);
        }
        Exception failure = null;
        try (OutputStream out = new FileOutputStream(imagePath)) {
            if (parentView.getWidth() <= 0 || parentView.getHeight() <= 0) {
                throw new IOException("the editor has not been laid out");
            }
            Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(bitmap));
            boolean png = imagePath.toLowerCase().endsWith(".png");
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + imagePath);
            }
        } catch (IOException | RuntimeException e) {
            failure = e;
        }
        if (shown != null) {
            shown.setForeground(frame());
        }
        if (failure == null) {
            onSaveListener.onSuccess(imagePath);
        } else {
            onSaveListener.onFailure(failure);
        }
    }

    private void style(TextView view, Typeface typeface, EditInfo info) {
        view.setText(info.getText());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.getTextSize());
        view.setTextColor(info.getTextColor());
        view.setBackgroundColor(info.getBgColor());
        view.setTypeface(typeface, info.isBold() ? Typeface.BOLD : Typeface.NORMAL);
        view.setTag(info);
    }

    private TextView plain(TextView view) {
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return view;
    }

    private void addView(View view, ViewType type) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(view, params);
        view.setOnTouchListener(new Gesture(type));
        select(view);
        if (listener != null) {
            listener.onAddViewListener(type, ++addedViews);
        }
    }

    private void select(View view) {
        if (view == selected) {
            return;
        }
        if (selected != null) {
            selected.setForeground(null);
        }
        selected = view;
        if (view != null) {
            view.setForeground(frame());
        }
        if (listener != null) {
            listener.onViewFocusChange();
        }
    }

    private GradientDrawable frame() {
        GradientDrawable frame = new GradientDrawable();
        float dp = context.getResources().getDisplayMetrics().density;
        frame.setStroke(Math.max(1, (int) (2 * dp)), Color.WHITE, 4 * dp, 3 * dp);
        return frame;
    }

    private void tapped(View view, long time) {
        boolean twice = view == lastTapped && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
        lastTapped = twice ? null : view;
        lastTapTime = time;
        select(view);
        if (!twice || listener == null) {
            return;
        }
        if (view instanceof DateImp) {
            listener.onDateDoubleTap(view, (DateImp) view);
        } else if (view instanceof WeatherImp) {
            listener.onWeatherDoubleTap(view, (WeatherImp) view);
        } else if (view.getTag() instanceof EditInfo) {
            EditInfo info = (EditInfo) view.getTag();
            info.setNewEdit(true);
            listener.onEditTextChangeListener(view, info);
        }
    }

    /** Drag, pinch and taps of one added view. */
    private class Gesture implements View.OnTouchListener {
        private final ViewType type;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private float startSpan;
        private float startScale;
        private boolean moved;
        private boolean pinching;

        Gesture(ViewType type) {
            this.type = type;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    moved = pinching = false;
                    if (listener != null) {
                        listener.onStartViewChangeListener(type);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pinching = moved = true;
                    startSpan = span(event);
                    startScale = view.getScaleX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pinching) {
                        if (event.getPointerCount() > 1 && startSpan > 0 && (type != ViewType.TEXT || pinchTextScalable)) {
                            float scale = startScale * span(event) / startSpan;
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                    } else {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                        moved |= Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onStopViewChangeListener(type);
                    }
                    if (moved) {
                        select(view);
                    } else {
                        tapped(view, event.getEventTime());
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        private float span(MotionEvent event) {
            return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        /**
         * Starts false here, unlike the published library, whose builder lets texts scale by pinch
         * unless told otherwise.
         */
        private boolean pinchTextScalable;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
