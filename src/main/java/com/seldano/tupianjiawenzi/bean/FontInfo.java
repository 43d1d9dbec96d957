/*
 * Bmob record for a font: a BmobObject subclass whose name and fontUrl fields map to table
 * columns, with fontUrl holding the uploaded font file as a BmobFile.
 */
package com.seldano.tupianjiawenzi.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A downloadable font (Bmob table FontInfo): its display name and the font file.
 */
public class FontInfo extends BmobObject {
    private String name;
    private BmobFile fontUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BmobFile getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(BmobFile fontUrl) {
        this.fontUrl = fontUrl;
    }
}
