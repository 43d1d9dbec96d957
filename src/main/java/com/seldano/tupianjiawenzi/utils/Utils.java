/*
 * Static helpers that give screen size in pixels, the signed-in Bmob user's VIP flag, a colour as
 * "#RRGGBB" text and a filesystem path for a content or file Uri. Each method stands alone and
 * none keeps state between calls.
 */
package com.seldano.tupianjiawenzi.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;

import com.seldano.cardmade.bean.User;

import cn.bmob.v3.BmobUser;

public class Utils {
    public static final int SUB=5;
    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 逻辑宽度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {

        WindowManager wm = getWindowManager(context);

        // Reads the default display's size in pixels through the deprecated Display getters.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 逻辑高度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {

        WindowManager wm = getWindowManager(context);

        return wm.getDefaultDisplay().getHeight();
    }

    /** True only for a signed-in user whose record says VIP. */
    public static boolean isVip(Context context) {
        User user = BmobUser.getCurrentUser(User.class);
        return user != null && user.isVip();
    }

    /**
     * Packs the low 24 bits as '#' and six uppercase hex digits, the form Color.parseColor reads; the
     * alpha byte is dropped. Example: 0xFF8000 gives red 255 "FF", green 128 "80", blue 0 "00", so
     * the result is "#FF8000".
     */
    public static String colorToString (int color){
        int red ;
        int green ;
        int blue ;
        //获取到颜色的色值
        red = (color & 0xff0000) >> 16;
        green = (color & 0x00ff00) >> 8;
        blue = (color & 0x0000ff);
        String colorString= "#"+intToHex(red)+intToHex(green)+intToHex(blue);
        Log.d("Utils", "colorString=="+colorString);
        return colorString;
    }
    /**
     * Builds the hex text by taking n % 16 as the next lowest digit and dividing by 16, then
     * reversing. For example 200 gives '8' and then 'C', so the result is "C8". Values under 10
     * get a "0" prefix directly, and a single hex digit such as 11 ("B") is padded to "0B", so
     * every value from 0 to 255 yields two characters.
     */
    private static String intToHex(int n) {
        Log.d("Utils", "n:"+n);
        if (n<10){
            return "0"+n;
        }
        StringBuffer s=new StringBuffer();
        StringBuffer sb=new StringBuffer();
        char digits[]={'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        while (n!=0){
            sb=s.append(digits[n%16]);
            n/=16;
        }
        String hex=sb.reverse().toString();
        if (hex.length()==1){
            hex="0"+hex;
        }
        Log.d("Utils", "a:"+hex);
        return hex ;
    } public static String getPathFromUri(Uri uri, Context context) {
        if (uri == null) return null;
        String path = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                String[] projection = { MediaStore.Files.FileColumns.DATA };
                cursor = context.getContentResolver().query(uri, projection,
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    path = cursor.getString(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

}
