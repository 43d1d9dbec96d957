/*
 * StickerView places each icon on a corner of the selected sticker before it draws the icon or
 * hit-tests it. It then forwards the touch events of the icon that was hit. The icon only
 * delegates those events to the StickerIconEvent given at construction.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * A round icon on one corner of the selected sticker; touches on it go to its event.
 */
public class BitmapStickerIcon implements StickerIconEvent {
    // Corner indexes, in the order of Sticker.getMappedBoundPoints.
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    /**
     * One of the corner constants; place reads points[gravity * 2] and the next entry, so it must
     * be 0 to 3 to stay inside the 8 values.
     */
    private final int gravity;
    private final StickerIconEvent iconEvent;
    /**
     * Radius in pixels, used both for the round hit area and for the drawn square, so the drawable
     * is always 60 x 60 px.
     */
    private final float radius = 30f;
    /**
     * Icon centre in view coordinates. It is valid only after place and goes stale when the
     * sticker moves, so StickerView calls place again before each draw and each hit test.
     */
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity, StickerIconEvent iconEvent) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.iconEvent = iconEvent;
    }

    /**
     * Centres the icon on its corner of the sticker.
     */
    void place(Sticker sticker) {
        float[] points = sticker.getMappedBoundPoints();
        // For example, RIGHT_BOTTOM (3) reads points[6] and points[7], the mapped right-bottom
        // corner.
        x = points[gravity * 2];
        y = points[gravity * 2 + 1];
    }

    boolean contains(float touchX, float touchY) {
        // The hit area is round: with radius 30, a touch 20 px right of and 25 px above the centre
        // is about 32 px away and misses.
        return Math.hypot(touchX - x, touchY - y) <= radius;
    }

    void draw(Canvas canvas) {
        // Bounds are truncated to whole pixels, so the drawn square can sit up to a pixel off the
        // exact centre.
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        iconEvent.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        iconEvent.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        iconEvent.onActionUp(stickerView, event);
    }
}
