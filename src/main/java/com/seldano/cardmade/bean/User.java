/*
 * Extends the Bmob user with a vip flag that no code here sets, so it holds whatever Bmob loads.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobUser;

/** A signed-in user of the Bmob backend; vip is set on the record when the user has bought the pro version. */
public class User extends BmobUser {
    private boolean vip;

    public boolean isVip() {
        return vip;
    }
}
