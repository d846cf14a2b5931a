package com.lk.baselibrary.managers;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.gen.DaoMaster;
import com.lk.baselibrary.dao.gen.DaoSession;

/**
 * Holds the app's database. Every instance shares one open database (through DbHelper) and has
 * its own session; getInstance() is the one the app injects.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "watch.db";

    private static GreenDaoManager sInstance;
    private static DaoMaster sDaoMaster;

    private DaoSession mDaoSession;

    public GreenDaoManager() {
        mDaoSession = getDaoMaster().newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (sInstance == null) {
            sInstance = new GreenDaoManager();
        }
        return sInstance;
    }

    private static synchronized DaoMaster getDaoMaster() {
        if (sDaoMaster == null) {
            DbHelper helper = new DbHelper(MyApplication.getContext(), DB_NAME);
            sDaoMaster = new DaoMaster(helper.getWritableDb());
        }
        return sDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * Starts a new session, with nothing cached, and makes it the one getSession() returns.
     */
    public DaoSession getNewSession() {
        mDaoSession = getDaoMaster().newSession();
        return mDaoSession;
    }
}
