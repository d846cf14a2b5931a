/*
 * Treats a response as successful only when non-null with code 0.
 */
package com.lk.baselibrary.utils;

import com.lk.baselibrary.base.BaseResponse;

public class ResponseUtil {
    public static boolean IsNormal(BaseResponse response) {
        return (response != null) && (response.getCode() == 0);
    }
}
