package com.lk.baselibrary.utils;

import java.math.BigDecimal;

/**
 * The "query" parameter of the paged list requests: a JSON condition on the id or the timestamp
 * (seconds) of the last item already shown.
 */
public class QueryStringUtil {

    /** Items whose id is greater than the given one (newer). */
    public static String getQueryIdGT(String id) {
        return "{\"_id\":{\"$gt\":\"" + id + "\"}}";
    }

    /** Items whose id is less than the given one (older). */
    public static String getQueryIdLT(String id) {
        return "{\"_id\":{\"$lt\":\"" + id + "\"}}";
    }

    /** Items older than the given time; a time in milliseconds is taken as seconds / 1000. */
    public static String getQueryIdTimestamp(double stamp) {
        double seconds = stamp > 1e11 ? stamp / 1000 : stamp;
        return "{\"timestamp\":{\"$lt\":" + BigDecimal.valueOf(seconds).toPlainString() + "}}";
    }
}
