/*
 * Read-only Bmob record holding a single sticker picture file; it declares no setters.
 */
package com.seldano.tupianjiawenzi.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/** A picture sticker (Bmob table StickerImageInfo). */
public class StickerImageInfo extends BmobObject {
    private BmobFile imageUrl;

    public BmobFile getImageUrl() {
        return imageUrl;
    }
}
