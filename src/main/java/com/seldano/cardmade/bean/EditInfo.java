/*
 * Parcels the settings of one text between an editor and EditTextActivity. The Parcel constructor
 * reads exactly what writeToParcel wrote, in the same order: the string, three ints, then the two
 * flags, each as one byte. Any change to one method must be mirrored in the other.
 */
package com.seldano.cardmade.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text of the photo editors as it goes to and comes back from EditTextActivity ("edit_info"):
 * its words, size in sp, colour and background colour (colour values) and weight. newEdit is true
 * for a text that is already placed (PhotoEditor sets it when it reports a text for editing), so
 * the editor changes that text instead of adding another.
 */
public class EditInfo implements Parcelable {
    private String text;
    private int textSize;
    private int textColor;
    private int bgColor;
    private boolean bold;
    private boolean newEdit;

    /**
     * A fresh object has null text, size 0, both colours 0 (fully transparent) and both flags
     * false.
     */
    public EditInfo() {
    }

    protected EditInfo(Parcel in) {
        text = in.readString();
        textSize = in.readInt();
        textColor = in.readInt();
        bgColor = in.readInt();
        // Any nonzero byte reads as true, and writeToParcel writes only 0 or 1.
        bold = in.readByte() != 0;
        newEdit = in.readByte() != 0;
    }

    /**
     * Android looks this field up by the name CREATOR, so it must keep that name.
     */
    public static final Creator<EditInfo> CREATOR = new Creator<EditInfo>() {
        @Override
        public EditInfo createFromParcel(Parcel in) {
            return new EditInfo(in);
        }

        @Override
        public EditInfo[] newArray(int size) {
            return new EditInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
        dest.writeInt(bgColor);
        dest.writeByte((byte) (bold ? 1 : 0));
        dest.writeByte((byte) (newEdit ? 1 : 0));
    }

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

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isNewEdit() {
        return newEdit;
    }

    public void setNewEdit(boolean newEdit) {
        this.newEdit = newEdit;
    }

    @Override
    public String toString() {
        // A textColor of 0xFFFF0000 prints as ffff0000. The text is quoted but not escaped.
        return "EditInfo{text='" + text + "', textSize=" + textSize + ", textColor=" + Integer.toHexString(textColor)
                + ", bgColor=" + Integer.toHexString(bgColor) + ", bold=" + bold + ", newEdit=" + newEdit + '}';
    }
}
