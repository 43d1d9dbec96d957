/*
 * Maps one Bmob record to a single read-only BmobFile field, detailUrl.
 */
package com.seldano.tupianjiawenzi.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/** A background picture (Bmob table BackgroundInfo). */
public class BackgroundInfo extends BmobObject {
    private BmobFile detailUrl;

    public BmobFile getDetailUrl() {
        return detailUrl;
    }
}
