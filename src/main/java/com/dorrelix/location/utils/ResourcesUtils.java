/*
 * Static helpers that read app resources and assets through a Context: text files from the assets
 * folder, drawables and bitmaps, strings and string arrays. Each call goes through
 * context.getResources(), and the asset reader gets its AssetManager from getAssets.
 */
package com.dorrelix.location.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：获取资源文件工具类，如图片、中英文配置等
 */

public final class ResourcesUtils {
    /**
     * 重新父类默认的构造函数，不让其他类随意创建实例
     */
    private ResourcesUtils() {
        // Throwing here, not just being private, also stops an instance being made by reflection.
        throw new AssertionError();
    }

    /**
     * 获取assets下的文本文件
     *
     * @param path 路径
     * @return 字符串
     */
    public static String getAssetsTextFile(Context context, String path) {
        // Stays null as the result when the asset cannot be opened.
        String content = null;

        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStreamReader = new InputStreamReader(getAssets(context).open(path));
            bufferedReader = new BufferedReader(inputStreamReader);
            // Set to "" before reading, so an empty asset returns "" rather than null.
            content = "";
            String line = "";
            // index separates the first line from the rest so "\n" goes only between lines; e.g.
            // an asset "a\r\nb\n" gives readLine "a" then "b", returning "a\nb", with the final
            // line break dropped and \r\n turned into \n.
            int index = 0;
            while ((line = bufferedReader.readLine()) != null) {
                if (index == 0) {
                    content = line;
                } else {
                    content += "\n" + line;
                }

                index++;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException at open or mid-read throws away any text read so far and returns
            // null.
            content = null;
        } finally {
            // Each close has its own try, so a failure closing one reader still lets the other
            // close be tried.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return content;
    }

    /**
     * 获取BitmapDrawable
     *
     * @param context    上下文
     * @param drawableId 图片资源ID
     * @return BitmapDrawable类
     */
    public static BitmapDrawable getBitmapDrawable(Context context, @DrawableRes int drawableId) {
        // The resource must be a bitmap image; a drawable of another kind makes this cast throw
        // ClassCastException.
        return (BitmapDrawable) context.getResources().getDrawable(drawableId);
    }

    /**
     * 根据字符串资源Id获取字符串
     *
     * @param context    上下文
     * @param stringId   String资源ID
     * @return string字符串
     */
    public static String getString(Context context, @StringRes int stringId) {
        return context.getResources().getString(stringId);
    }

    /**
     * 根据字符串数组资源id获取String[]
     *
     * @param context        上下文
     * @param stringArrayId  String数组资源ID
     * @return String数组
     */
    public static String[] getStringArray(Context context, @ArrayRes int stringArrayId) {
        return context.getResources().getStringArray(stringArrayId);
    }

    /**
     * 根据字符串数组资源id获取List<String>
     *
     * @param context        上下文
     * @param stringArrayId  String数组资源ID
     * @return String数组
     */
    public static List<String> getStringList(Context context, @ArrayRes int stringArrayId) {
        // Builds a new mutable list in the array's order; an empty array gives an empty list.
        List<String> stringList = new ArrayList<>();
        String[] stringArray = getStringArray(context, stringArrayId);
        for (String string : stringArray) {
            stringList.add(string);
        }
        return stringList;
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }

    public static Bitmap getBitmap(Context context, @DrawableRes int drawableId) {
        // Returns the Bitmap backing the drawable, with the same bitmap-only precondition as the
        // cast in getBitmapDrawable.
        return ((BitmapDrawable) getDrawable(context, drawableId)).getBitmap();
    }

    public static AssetManager getAssets(Context context) {
        return context.getResources().getAssets();
    }
}
