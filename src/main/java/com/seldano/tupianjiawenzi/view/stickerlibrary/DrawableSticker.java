/*
 * Draws its drawable in local coordinates 0..width and 0..height. The sticker matrix is applied to
 * the canvas first, so position, scale, rotation and flip all come from the matrix and none from
 * the bounds.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An image sticker. Its size is the drawable's intrinsic size unless given.
 */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private int width;
    private int height;

    public DrawableSticker(Drawable drawable) {
        // Drawables without an intrinsic size report -1, so give those a size through the other
        // constructor.
        this(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public DrawableSticker(Drawable drawable, int width, int height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix from carrying over to the stickers drawn
        // after it on the same canvas.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Changes only the box, not the matrix, so the sticker grows or shrinks from its local left
     * top.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
