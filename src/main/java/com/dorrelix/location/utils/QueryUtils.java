package com.dorrelix.location.utils;

/**
 * The "query" parameter of the position requests: a JSON condition on the timestamp (seconds).
 */
public class QueryUtils {

    /** Positions from start (included) to end (excluded). */
    public static String getTimeQuery(long start, long end) {
        return "{\"timestamp\":{\"$gte\":" + start + ",\"$lt\":" + end + "}}";
    }
}
