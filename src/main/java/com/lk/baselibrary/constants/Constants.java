/*
 * Two distinct, non-final int codes for call direction: in is 1 and out is 2.
 */
package com.lk.baselibrary.constants;

public class Constants {
    public static int CALL_IN = 1;
    public static int CALL_OUT = 2;
}
