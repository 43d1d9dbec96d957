/*
 * Maps one Bmob record with a single flag, visible, which can be read but has no setter here.
 */
package com.seldano.tupianjiawenzi.bean;

import cn.bmob.v3.BmobObject;

/** The remote ad switch (Bmob table Ads): the splash ad shows only while visible is true. */
public class Ads extends BmobObject {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
