package com.dorrelix.location.utils;

/**
 * The "query" parameter of the position requests: a JSON condition on the timestamp (seconds).
 */
public class QueryUtils {

    /** Positions from start (included) to end (excluded). */
    public static String getTimeQuery(float start, float end) {
        return "{\"timestamp\":{\"$gte\":" + (long) start + ",\"$lt\":" + (long) end + "}}";
    }
}
