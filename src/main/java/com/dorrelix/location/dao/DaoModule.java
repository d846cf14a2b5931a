package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.DaoSession;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.dao.gen.RailsDao;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the location part's DAOs from the given session.
 */
@Module
public class DaoModule {
    private final DaoSession mDaoSession;

    public DaoModule(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Provides
    public RailsDao providesRailsDao() {
        return mDaoSession.getRailsDao();
    }

    @Provides
    public LocusDao providesLocusDao() {
        return mDaoSession.getLocusDao();
    }
}
