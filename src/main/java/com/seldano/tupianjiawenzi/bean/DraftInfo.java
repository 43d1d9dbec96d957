/*
 * Holds one draft with no logic: the views placed on it, its size and background, and where its
 * files are. Gson leaves a missing key at null or 0, so readers must expect any field to be
 * missing. A file without bgColorIndex therefore reads as 0, not -1.
 */
package com.seldano.tupianjiawenzi.bean;

import java.util.ArrayList;

/**
 * A saved draft or a downloaded template, written and read with Gson, so the field names are the
 * JSON keys. bgColorIndex -1 means the background is the image at makeUrl. jsonFilePath is set by
 * the draft lists after reading, to the file the draft came from.
 */
public class DraftInfo {
    private String tempPath;
    /**
     * Null, not an empty list, when the JSON has no viewInfos key.
     */
    private ArrayList<ViewInfo> viewInfos;
    private String date;
    private String makeUrl;
    private int width;
    private int height;
    private int bgColorIndex;
    /**
     * The field is not transient, so a non-null value is written into the JSON too when the object
     * is saved again.
     */
    private String jsonFilePath;

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public ArrayList<ViewInfo> getViewInfos() {
        return viewInfos;
    }

    public void setViewInfos(ArrayList<ViewInfo> viewInfos) {
        this.viewInfos = viewInfos;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMakeUrl() {
        return makeUrl;
    }

    public void setMakeUrl(String makeUrl) {
        this.makeUrl = makeUrl;
    }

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

    public int getBgColorIndex() {
        return bgColorIndex;
    }

    public void setBgColorIndex(int bgColorIndex) {
        this.bgColorIndex = bgColorIndex;
    }

    public String getJsonFilePath() {
        return jsonFilePath;
    }

    public void setJsonFilePath(String jsonFilePath) {
        this.jsonFilePath = jsonFilePath;
    }
}
