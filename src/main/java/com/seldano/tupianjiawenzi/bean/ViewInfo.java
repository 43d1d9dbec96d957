/*
 * Plain data holder for one sticker's saved state, read and written through getters and setters so
 * Gson and the sticker code can share it. It holds no logic of its own: which position fields
 * matter depends on whether the record came from a template or a draft, and on type.
 */
package com.seldano.tupianjiawenzi.bean;

/**
 * One sticker of a draft or template (Gson). type 0 is text (editInfo), 1 or 5 an image file
 * (imagePath). Templates give x, y and x1, y1 in background pixels; drafts give matrix, the
 * sticker's 3x3 matrix values. x -1 means no stored position; scale 1 means view pixels.
 */
public class ViewInfo {
    private int width;
    private int height;
    /**
     * The default -1 marks a record with no stored position, so readers can tell an unset position
     * from a template's coordinates; y has no such marker.
     */
    private float x = -1;
    private float y;
    private float x1;
    private float y1;
    /**
     * Defaults to 1, so a record that never sets scale is taken at its view-pixel size.
     */
    private float scale = 1f;
    private float angle;
    private boolean canMove;
    private int type;
    private String imagePath;
    private EditInfo editInfo;
    /**
     * Holds the nine values of a 3x3 matrix for drafts and stays null for templates; the getter
     * returns this same array, not a copy.
     */
    private float[] matrix;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX1() {
        return x1;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public EditInfo getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(EditInfo editInfo) {
        this.editInfo = editInfo;
    }

    public float[] getMatrix() {
        return matrix;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }
}
