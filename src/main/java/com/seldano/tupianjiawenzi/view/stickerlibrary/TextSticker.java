/*
 * Keeps the text style in one TextPaint and builds a new StaticLayout for every draw and every
 * measurement, so style changes show at the next invalidate. The setters only store values.
 * Callers run resizeText to refit the text size, and resetBounds after changing the box size.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * A text sticker: the text wrapped in a width x height box over a background drawable
 * (transparent unless set), centred vertically. Text sizes are pixels. resizeText starts at the
 * max size and shrinks it until the text fits the box height.
 */
public class TextSticker extends Sticker {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 6 sp in pixels, the floor below which resizeText does not shrink the text.
     */
    private final float minTextSize;
    private Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private int width;
    private int height;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Starts at the paint's default size. setMaxTextSize only stores the new value; the paint uses
     * it at the next resizeText.
     */
    private float maxTextSize;

    public TextSticker(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        minTextSize = 6 * context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = textPaint.getTextSize();
        resetBounds();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // The background keeps the bounds from the last resetBounds, so it shows the old size
        // until resetBounds runs again.
        drawable.draw(canvas);
        StaticLayout layout = makeLayout(text, textPaint, width);
        // For example, a 200 px box with an 80 px layout shifts the text down 60 px. Text taller
        // than the box gets a negative shift and spills out equally above and below.
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private StaticLayout makeLayout(String text, TextPaint paint, int width) {
        // Line spacing multiplier 1, no extra spacing, and font padding included, so heights match
        // the heights resizeText compares.
        return new StaticLayout(text, paint, width, alignment, 1f, 0f, true);
    }

    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        // Steps down 1 px at a time. With a max of 40 and a min of 18, it stops at the first size
        // whose layout fits, and at 18 at the latest, even if the text is still too tall.
        while (size > minTextSize && makeLayout(text, textPaint, width).getHeight() > height) {
            size -= 1;
            textPaint.setTextSize(size);
        }
    }

    /**
     * The height text takes wrapped at width, at the max text size.
     */
    public int getTextHeight(String text, int width) {
        // Measures with a copy of the paint, so the current size set by resizeText is left alone.
        return makeLayout(text, maxSizePaint(), width).getHeight();
    }

    /**
     * The width of the widest line of text at the max text size.
     */
    public int getTextWidth(String text) {
        return (int) Math.ceil(Layout.getDesiredWidth(text, maxSizePaint()));
    }

    private TextPaint maxSizePaint() {
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(maxTextSize);
        return paint;
    }

    /**
     * Fits the background to the box after setWidth / setHeight.
     */
    public void resetBounds() {
        drawable.setBounds(0, 0, width, height);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * The text background.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        resetBounds();
    }

    /**
     * A font file; null or empty restores the default font.
     */
    public void setTextFont(String filePath) {
        textPaint.setTypeface(TextUtils.isEmpty(filePath) ? Typeface.DEFAULT : Typeface.createFromFile(filePath));
    }

    public void setTextBold(boolean bold) {
        // Fake bold thickens the strokes, so it works with any font, including fonts that have no
        // bold face.
        textPaint.setFakeBoldText(bold);
    }

    public void setHeight(int height) {
        // Neither the background nor the text size is refitted here; call resetBounds and
        // resizeText afterwards.
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
