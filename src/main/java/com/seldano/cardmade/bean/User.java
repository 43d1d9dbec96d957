package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobUser;

/**
 * A signed-in user of the Bmob backend. vip is set on the user's record once a purchase has been
 * made; the app itself never sets it.
 */
public class User extends BmobUser {
    private boolean vip;

    public boolean isVip() {
        return vip;
    }
}
