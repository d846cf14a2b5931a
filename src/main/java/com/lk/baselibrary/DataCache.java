package com.lk.baselibrary;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.dao.gen.UserInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in user and the selected watch. Both live in the database (user table, device
 * table); the selected watch is the one whose imei is remembered here, else the first one stored.
 */
@Singleton
public class DataCache {

    private final GreenDaoManager greenDaoManager;
    private String deviceImei;

    @Inject
    public DataCache(GreenDaoManager greenDaoManager) {
        this.greenDaoManager = greenDaoManager;
    }

    public UserInfo getUser() {
        List<UserInfo> users = greenDaoManager.getSession().getUserInfoDao().loadAll();
        return users.isEmpty() ? null : users.get(0);
    }

    public void setUser(UserInfo user) {
        UserInfoDao dao = greenDaoManager.getSession().getUserInfoDao();
        dao.deleteAll();
        if (user != null) {
            dao.insertOrReplace(user);
        }
    }

    public DeviceInfo getDevice() {
        DeviceInfoDao dao = greenDaoManager.getSession().getDeviceInfoDao();
        if (deviceImei != null) {
            DeviceInfo device = dao.load(deviceImei);
            if (device != null) {
                return device;
            }
        }
        List<DeviceInfo> devices = dao.loadAll();
        return devices.isEmpty() ? null : devices.get(0);
    }

    public void setDevice(DeviceInfo device) {
        deviceImei = device == null ? null : device.getImei();
    }

    public void updateDevice(DeviceInfo device) {
        if (device != null) {
            greenDaoManager.getSession().getDeviceInfoDao().insertOrReplace(device);
        }
        setDevice(device);
    }
}
