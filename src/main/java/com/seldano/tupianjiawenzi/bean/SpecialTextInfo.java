/*
 * Read-only record for an effect-text style: only getters are declared, so thumbImage and
 * specialJson are set by the Bmob SDK when query results are parsed.
 */
package com.seldano.tupianjiawenzi.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/** An effect-text style (Bmob table SpecialTextInfo): its preview and the style JSON ColorTextActivity applies. */
public class SpecialTextInfo extends BmobObject {
    private BmobFile thumbImage;
    private String specialJson;

    public BmobFile getThumbImage() {
        return thumbImage;
    }

    public String getSpecialJson() {
        return specialJson;
    }
}
