// Stand-in for the guide overlay library (com.jaydenxiao.guider), which cannot be had here: over the
// whole screen it dims everything but the highlighted view (a circle for style 1, a rectangle
// otherwise) and shows the guide picture, with its words, beside it; a tap anywhere removes it.
package com.jaydenxiao.guider;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class HighLightGuideView extends View {
    private final Activity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private Bitmap guide;
    private int style;

    private HighLightGuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public static HighLightGuideView builder(Activity activity) {
        return new HighLightGuideView(activity);
    }

    public HighLightGuideView addHighLightGuidView(View target, int guideRes) {
        this.target = target;
        this.guide = BitmapFactory.decodeResource(activity.getResources(), guideRes);
        return this;
    }

    public HighLightGuideView setHighLightStyle(int style) {
        this.style = style;
        return this;
    }

    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(own);
        float pad = 8 * getResources().getDisplayMetrics().density;
        RectF hole = new RectF(at[0] - own[0] - pad, at[1] - own[1] - pad,
                at[0] - own[0] + target.getWidth() + pad, at[1] - own[1] + target.getHeight() + pad);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (style == 1) {
            canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, paint);
        } else {
            canvas.drawRoundRect(hole, pad, pad, paint);
        }
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        if (guide != null) {
            // above the view when it sits in the lower half, else below it
            float top = hole.centerY() > getHeight() / 2f ? hole.top - guide.getHeight() : hole.bottom;
            float left = Math.max(0, Math.min(getWidth() - guide.getWidth(), hole.centerX() - guide.getWidth() / 2f));
            canvas.drawBitmap(guide, left, top, paint);
        }
    }
}
