package com.midezo.deviceinfo.utils;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import java.util.Collection;

public class DBUtils {
    /**
     * 清除设备相关信息，保留当前用户
     */
    public static void deleteAllDeviceWithoutUser(DaoSession daoSession, DataCache dataCache) {
        // Every table is cleared, including the user table. The user survives only through the
        // cached copy, which must not be null and is re-inserted at the end.
        Collection<AbstractDao<?, ?>> daos = daoSession.getAllDaos();
        for (AbstractDao<?, ?> dao : daos) {
            dao.deleteAll();
        }
        UserInfo user = dataCache.getUser();
        user.setGroupid(null);
        user.setCreatorid(null);
        user.setIsAdmin(false);
        dataCache.setUser(user);
        dataCache.setDevice(null);
        daoSession.getUserInfoDao().insertOrReplaceInTx(user);
    }
}
