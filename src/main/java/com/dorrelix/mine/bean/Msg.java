/*
 * Message record holding ids, two message texts, a type, an int attention value, a name and a
 * selection flag, ordered by a numeric stamp. Constructors of growing length fill more fields;
 * fields a constructor skips stay null, or 0 and false for the primitives. compareTo sorts by
 * descending stamp, so sorting a list puts the largest stamp at its head.
 */
package com.dorrelix.mine.bean;

import android.support.annotation.NonNull;

public class Msg implements Comparable<Msg> {
    private String mId;
    private String mMsg;
    private String mMsg2;
    private String openid;
    private String apply_openid;
    private String imei;
    private String type;
    private int attention;
    private String name;
    private Double mStamp;//标示时间，核心比较因子
    /**
     * Selection state kept only in memory; no constructor sets it, so every new Msg starts
     * unselected.
     */
    private boolean isSelect;
    /**
     * Leaves type, the other ids and name null; such messages still sort by stamp like the rest.
     */
    public Msg(String id, String msg, Double stamp) {
        this.mId = id;
        this.mMsg = msg;
        this.mStamp = stamp;
    }

    public Msg(String id, String msg, Double stamp, String type) {
        this.mId = id;
        this.mMsg = msg;
        this.mStamp = stamp;
        this.type=type;
    }

    public Msg(String id, String msg, Double stamp, String openid, String apply_openid, String imei, String msg2, String type, int attention) {
        this.mId = id;
        this.mMsg = msg;
        this.mStamp = stamp;
        this.openid = openid;
        this.apply_openid = apply_openid;
        this.imei = imei;
        this.mMsg2 = msg2;
        this.type = type;
        this.attention = attention;
    }

    /**
     * Same as the nine-argument constructor plus name, which comes before attention in the
     * argument list.
     */
    public Msg(String id, String msg, Double stamp, String openid, String apply_openid, String imei, String msg2, String type, String name, int attention) {
        this.mId = id;
        this.mMsg = msg;
        this.mStamp = stamp;
        this.openid = openid;
        this.apply_openid = apply_openid;
        this.imei = imei;
        this.mMsg2 = msg2;
        this.type = type;
        this.attention = attention;
        this.name = name;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public Double getStamp() {
        return mStamp;
    }

    public void setStamp(Double stamp) {
        this.mStamp = stamp;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getApply_openid() {
        return apply_openid;
    }

    public void setApply_openid(String apply_openid) {
        this.apply_openid = apply_openid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getmMsg2() {
        return mMsg2;
    }

    public void setmMsg2(String mMsg2) {
        this.mMsg2 = mMsg2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Orders by descending stamp: a Msg with stamp 5.0 sorts before one with 3.0 because 5.0 > 3.0
     * returns -1. Both stamps are unboxed, so a null stamp on either side throws
     * NullPointerException here; equal stamps return 0, and a NaN stamp also returns 0 since both
     * comparisons are false.
     */
    @Override
    public int compareTo(@NonNull Msg o) {
        if (this.mStamp > o.getStamp()) {
            return -1;
        } else if (this.mStamp < o.getStamp()) {
            return 1;
        } else {
            return 0;
        }
    }
}
