/*
 * String keys that identify each device function. DeviceFunctionAdapter stores them in
 * FunctionBean.functionType, so code that handles tile selection should compare against these
 * constants. Each trailing comment gives the function's Chinese label.
 */
package com.lorvirio.watch.devicefunctions;

public class FunctionConfig {
    public static final String FUN_FAMILY_MEMBER = "FAMILY_MEMBER"; //家庭成员
    public static final String FUN_ALARM = "ALARM";//手表闹钟
    public static final String FUN_STEP = "STEP";//计步
    public static final String FUN_PHONE_BOOK = "PHONE_BOOK";//电话本
    public static final String FUN_FIND_DEVICE = "FIND_DEVICE";//找设备
    public static final String FUN_WATACH_DATA = "WATACH_DATA";//手表资料
    public static final String FUN_TRAFFIC_FLOW = "TRAFFIC_FLOW";//话费流量
    public static final String FUN_MONITOR_WATCH = "MONITOR_WATCH";//监听手表
    public static final String FUN_NO_DISIBLE = "NO_DISIBLE";//上课禁用
    public static final String FUN_SOS = "SOS";//sos号码
    public static final String FUN_VIDEO_CALL = "VIDEO_CALL";//视频通话
    public static final String FUN_REMOTE_PHOTO = "REMOTE_PHOTO";//远程拍照
    //充值中心
    public static final String FUN_RECHARGE = "FUN_RECHARGE";
    //爱心奖励
    public static final String FUN_LOVE_REWARD = "LOVE_REWARD";

}
