/*
 * Sets up the database schema for all entity tables at version 23. The static createAllTables and
 * dropAllTables call each DAO's createTable or dropTable in turn, and OpenHelper builds every
 * table when a database file is first created. The constructor registers each DAO class so that it
 * gets a DaoConfig, and newSession hands those configs, together with the shared database, to a
 * DaoSession. DevOpenHelper handles any version change by dropping and recreating all tables,
 * which deletes every stored row.
 */
package com.lk.baselibrary.dao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 23): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper receives this value, and raising it makes existing databases go through
     * onUpgrade. With DevOpenHelper, that means all data is wiped.
     */
    public static final int SCHEMA_VERSION = 23;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every table here is independent, so the order of these calls does not matter. Each DAO's
        // own ifNotExists handling decides whether an existing table raises an error.
        ChatGroupContactInfoDao.createTable(db, ifNotExists);
        ChatGroupDevicesInfoDao.createTable(db, ifNotExists);
        ChatMessageDao.createTable(db, ifNotExists);
        ChatUnplayDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DeviceLocationDao.createTable(db, ifNotExists);
        HistoryRemarkDao.createTable(db, ifNotExists);
        JuHuoDeviceInfoDao.createTable(db, ifNotExists);
        LocalMessageDao.createTable(db, ifNotExists);
        OwnedDevicesInfoDao.createTable(db, ifNotExists);
        SosNumberDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        VoiceRemindInfoDao.createTable(db, ifNotExists);
        watchinfoDao.createTable(db, ifNotExists);
        WhiteContactInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, the drops succeed even if some tables were never created.
        ChatGroupContactInfoDao.dropTable(db, ifExists);
        ChatGroupDevicesInfoDao.dropTable(db, ifExists);
        ChatMessageDao.dropTable(db, ifExists);
        ChatUnplayDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DeviceLocationDao.dropTable(db, ifExists);
        HistoryRemarkDao.dropTable(db, ifExists);
        JuHuoDeviceInfoDao.dropTable(db, ifExists);
        LocalMessageDao.dropTable(db, ifExists);
        OwnedDevicesInfoDao.dropTable(db, ifExists);
        SosNumberDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        VoiceRemindInfoDao.dropTable(db, ifExists);
        watchinfoDao.dropTable(db, ifExists);
        WhiteContactInfoDao.dropTable(db, ifExists);
    }

    /**
     * Creation is defined here, but onUpgrade is left to subclasses, so each concrete helper must
     * decide how to migrate between versions.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The argument is false because a brand-new database should have no tables. If a table
            // with the same name already exists, SQLite raises an error.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed before
        // the master and session are built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface, so both constructors end up
        // on the same path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call adds a DaoConfig to daoConfigMap. The DaoSession constructor
        // looks up every DAO class in that map and clones the result, so any DAO it builds must be
        // registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatGroupContactInfoDao.class);
        registerDaoClass(ChatGroupDevicesInfoDao.class);
        registerDaoClass(ChatMessageDao.class);
        registerDaoClass(ChatUnplayDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DeviceLocationDao.class);
        registerDaoClass(HistoryRemarkDao.class);
        registerDaoClass(JuHuoDeviceInfoDao.class);
        registerDaoClass(LocalMessageDao.class);
        registerDaoClass(OwnedDevicesInfoDao.class);
        registerDaoClass(SosNumberDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(VoiceRemindInfoDao.class);
        registerDaoClass(watchinfoDao.class);
        registerDaoClass(WhiteContactInfoDao.class);
    }

    public DaoSession newSession() {
        // Uses Session identity scope, so loading the same row twice within one session returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope. For example, IdentityScopeType.None turns off
        // per-session entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all tables on upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop uses ifExists true so that missing tables are tolerated. onCreate then
            // recreates the tables with ifNotExists false, and no old rows survive.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
