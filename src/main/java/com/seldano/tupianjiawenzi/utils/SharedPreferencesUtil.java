/*
 * Stores and reads single key–value settings in one SharedPreferences file, "cardinfo" by default
 * or a named one. The preferences and one Editor are taken once in the constructor and shared by
 * every call. put, remove and clear each stage a change on that editor and commit it at once, so
 * no separate save call is needed. Reads pick the getter from the type of the default value passed
 * in.
 */
package com.seldano.tupianjiawenzi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtil {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    public static final String TEXT_STYLE = "text_style";
    public static final String ALI = "ali_zhifu";
    public static final String ADS = "ads";
    public static final String PRIVACY = "privacy";
    public SharedPreferencesUtil(Context context){
        sp = context.getSharedPreferences("cardinfo",
                Context.MODE_PRIVATE);
        editor = sp.edit();
    }
    public SharedPreferencesUtil(Context context,String name){
        sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        editor = sp.edit();
    }
    /**
     * Chooses the typed putter from the runtime class, and any other type is stored as its
     * toString text, so a Double 1.5 becomes the String "1.5". A null value matches no branch and
     * throws at toString.
     */
    public  void put(String key, Object object) {

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        // commit writes synchronously on the calling thread, and its success flag is ignored.
        editor.commit();
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public  Object getSharedPreference(String key, Object defaultObject) {

        if (defaultObject instanceof String) {
        return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
        return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
        return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
        return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
        return sp.getLong(key, (Long) defaultObject);
        } else {
        return sp.getString(key, null);
        }
        }

    /**
     * 清除保存的数据
     */
    public  void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除本组，数据
     */
    public  void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * 查询某个key是否存在
     */
    public Boolean contain(String key){
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public Map<String, ?> getAll(){
        return sp.getAll();
    }
}
