/*
 * Maps a Bmob record whose two fields have setters but no getters, so this class only writes them.
 */
package com.seldano.tupianjiawenzi.bean;

import cn.bmob.v3.BmobObject;

/** A user's feedback (Bmob table AdviceInfo): the text and which app sent it. */
public class AdviceInfo extends BmobObject {
    private String title;
    private String from;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
