/*
 * Holds the placement shared by all stickers: one Matrix mapping the local box 0..width by
 * 0..height to view coordinates. Subclasses draw in local coordinates. StickerView draws the
 * border and icons from getMappedBoundPoints and hit-tests with contains. StickerView also keeps
 * position equal to the sticker's index in its list.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.seldano.tupianjiawenzi.bean.ViewInfo;

/**
 * Something drawn on a StickerView: a width x height box placed on the view by its matrix. It
 * carries the ViewInfo the editor saves to drafts, and its layer index in the view.
 */
public abstract class Sticker {
    /**
     * Final and only copied into, so getMatrix hands out the live matrix; changing that matrix
     * moves the sticker at the next draw.
     */
    private final Matrix matrix = new Matrix();
    private ViewInfo viewInfo;
    // -1 once removed from the view
    private int position = -1;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        // Copies the values, so the caller may keep reusing its own matrix, as StickerView does on
        // every move.
        this.matrix.set(matrix);
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /**
     * The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom, as
     * x, y pairs.
     */
    float[] getMappedBoundPoints() {
        // For example, a 100 x 50 sticker translated by (10, 20) maps to 10,20, 110,20, 10,70,
        // 110,70.
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with a zero scale has no inverse, and such a sticker is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Testing in local space keeps hits exact for rotated or flipped stickers; points on the
        // edge count as inside.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
