/*
 * Read-only Bmob record for one texture; its only column, the picture file, is set when a query's
 * results are parsed.
 */
package com.seldano.tupianjiawenzi.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/** A texture for effect text (Bmob table WenLiInfo): its picture. */
public class WenLiInfo extends BmobObject {
    private BmobFile thumbUrl;

    public BmobFile getThumbUrl() {
        return thumbUrl;
    }
}
