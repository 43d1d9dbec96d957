/*
 * Holds one text sticker's settings for Gson, with no logic or checks. Any int or string is stored
 * as given, so codes outside the stated ranges, or colour strings that Color.parseColor rejects,
 * show up only where they are used. A key missing from the JSON leaves its field at 0, false or
 * null, which means normal alignment.
 */
package com.seldano.tupianjiawenzi.bean;

/**
 * The text of a text sticker (Gson). textSize is in pixels of the scale-1 view; textColor and
 * bgColor are strings for Color.parseColor. textAligment: 0 normal, 1 centre, 2 opposite.
 * textDirection 1 is vertical, one character per line.
 */
public class EditInfo {
    private String text;
    private int textSize;
    private boolean bold;
    /**
     * "#FF0000" is a form Color.parseColor accepts, and nothing here checks the string.
     */
    private String textColor;
    private int currentTextColorTag;
    private String fontUrl;
    private int textAligment;
    private int textBg;
    private String bgColor;
    private boolean newEdit;
    private int textDirection;
    private int textType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getCurrentTextColorTag() {
        return currentTextColorTag;
    }

    public void setCurrentTextColorTag(int currentTextColorTag) {
        this.currentTextColorTag = currentTextColorTag;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public int getTextAligment() {
        return textAligment;
    }

    public void setTextAligment(int textAligment) {
        this.textAligment = textAligment;
    }

    public int getTextBg() {
        return textBg;
    }

    public void setTextBg(int textBg) {
        this.textBg = textBg;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isNewEdit() {
        return newEdit;
    }

    public void setNewEdit(boolean newEdit) {
        this.newEdit = newEdit;
    }

    public int getTextDirection() {
        return textDirection;
    }

    public void setTextDirection(int textDirection) {
        this.textDirection = textDirection;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }
}
