package com.dorrelix.location.dao;

import android.content.Context;

import com.dorrelix.location.dao.gen.DaoMaster;
import com.dorrelix.location.dao.gen.DaoSession;
import com.lk.baselibrary.MyApplication;

/**
 * Holds the location part's database ("location.db": safe zones and cached track points) and one
 * session on it, opened for the running application.
 */
public class DaoManager {
    private static final String DB_NAME = "location.db";
    private static DaoManager sInstance;

    private final Context mContext;
    private final DaoSession mDaoSession;

    private DaoManager(Context context) {
        mContext = context;
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    public static synchronized DaoManager getInstance() {
        if (sInstance == null || sInstance.mContext != MyApplication.getContext()) {
            sInstance = new DaoManager(MyApplication.getContext());
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
