package com.lk.baselibrary.dao;

/**
 * The signed-in account, keyed by openid.
 */
public class UserInfo {
    private String openid;
    private String accesstoken;
    private String name;
    private String phone;
    private String avator;
    private String groupid;
    private String creatorid;
    private boolean isAdmin;
    private int loginType;
    private String wxName;
    private int wxStatus;
    private int status;
    private int accountStatus;

    public UserInfo(String openid, String accesstoken, String name, String phone, String avator, String groupid, String creatorid, boolean isAdmin, int loginType, String wxName, int wxStatus, int status, int accountStatus) {
        this.openid = openid;
        this.accesstoken = accesstoken;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.groupid = groupid;
        this.creatorid = creatorid;
        this.isAdmin = isAdmin;
        this.loginType = loginType;
        this.wxName = wxName;
        this.wxStatus = wxStatus;
        this.status = status;
        this.accountStatus = accountStatus;
    }

    public UserInfo() {
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getCreatorid() {
        return creatorid;
    }

    public void setCreatorid(String creatorid) {
        this.creatorid = creatorid;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }
}
