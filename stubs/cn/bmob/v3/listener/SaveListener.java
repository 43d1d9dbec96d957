// Stand-in for the Bmob backend SDK (cn.bmob.v3): the callback the app passes to it.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
    public abstract void done(T objectId, BmobException e);
}
