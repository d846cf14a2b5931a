package com.dorrelix.location.dao.gen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The location part's DAOs over one database.
 */
public class DaoSession extends AbstractDaoSession {

    private final RailsDao railsDao;
    private final LocusDao locusDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig railsDaoConfig = daoConfigMap.get(RailsDao.class).clone();
        railsDaoConfig.initIdentityScope(type);
        DaoConfig locusDaoConfig = daoConfigMap.get(LocusDao.class).clone();
        locusDaoConfig.initIdentityScope(type);
        railsDao = new RailsDao(railsDaoConfig, this);
        locusDao = new LocusDao(locusDaoConfig, this);
        registerDao(com.dorrelix.location.bean.Rails.class, railsDao);
        registerDao(com.dorrelix.location.bean.Locus.class, locusDao);
    }

    public RailsDao getRailsDao() {
        return railsDao;
    }

    public LocusDao getLocusDao() {
        return locusDao;
    }
}
