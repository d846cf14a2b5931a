package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceLocation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_LOCATION".
*/
public class DeviceLocationDao extends AbstractDao<DeviceLocation, String> {

    public static final String TABLENAME = "DEVICE_LOCATION";

    /**
     * Properties of entity DeviceLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Lat = new Property(1, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(2, double.class, "lon", false, "LON");
    }

    public DeviceLocationDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_LOCATION\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"LAT\" REAL NOT NULL ," + // 1: lat
                "\"LON\" REAL NOT NULL);"); // 2: lon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceLocation entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceLocation entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceLocation readEntity(Cursor cursor, int offset) {
        DeviceLocation entity = new DeviceLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.getDouble(offset + 1), // lat
            cursor.getDouble(offset + 2) // lon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceLocation entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLat(cursor.getDouble(offset + 1));
        entity.setLon(cursor.getDouble(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DeviceLocation entity, long rowKey) {
        return entity.getImei();
    }
    
    @Override
    public String getKey(DeviceLocation entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceLocation entity) {
        return entity.getImei() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
