/*
 * Formats an array like Arrays.toString but wraps each element in double quotes, so {"a", null}
 * gives ["a", "null"]; a null array gives null and an empty one gives [].
 */
package com.midezo.deviceinfo.utils;

/**
 * Description: 数组工具
 */
public class ArrayUtils {

    public static String toString(Object[] a) {
        if (a == null)
            return "null";
        int iMax = a.length - 1;
        if (iMax == -1)
            return "[]";

        StringBuilder b = new StringBuilder();

        b.append('[');
        for (int i = 0; ; i++) {
            b.append('\"').append(String.valueOf(a[i]));
            b.append('\"');
            if (i == iMax)
                return b.append(']').toString();
            b.append(", ");
        }
    }
}
