package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.HistoryRemark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_REMARK".
*/
public class HistoryRemarkDao extends AbstractDao<HistoryRemark, Long> {

    public static final String TABLENAME = "HISTORY_REMARK";

    /**
     * Properties of entity HistoryRemark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property AdTipName = new Property(3, String.class, "adTipName", false, "AD_TIP_NAME");
        public final static Property DeticalAddress = new Property(4, String.class, "deticalAddress", false, "DETICAL_ADDRESS");
        public final static Property Lat = new Property(5, double.class, "lat", false, "LAT");
        public final static Property Log = new Property(6, double.class, "log", false, "LOG");
        public final static Property Radius = new Property(7, double.class, "radius", false, "RADIUS");
    }

    public HistoryRemarkDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryRemarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_REMARK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ADDRESS\" TEXT," + // 2: address
                "\"AD_TIP_NAME\" TEXT," + // 3: adTipName
                "\"DETICAL_ADDRESS\" TEXT," + // 4: deticalAddress
                "\"LAT\" REAL NOT NULL ," + // 5: lat
                "\"LOG\" REAL NOT NULL ," + // 6: log
                "\"RADIUS\" REAL NOT NULL);"); // 7: radius
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_REMARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRemark entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String adTipName = entity.getAdTipName();
        if (adTipName != null) {
            stmt.bindString(4, adTipName);
        }
 
        String deticalAddress = entity.getDeticalAddress();
        if (deticalAddress != null) {
            stmt.bindString(5, deticalAddress);
        }
        stmt.bindDouble(6, entity.getLat());
        stmt.bindDouble(7, entity.getLog());
        stmt.bindDouble(8, entity.getRadius());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRemark entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String adTipName = entity.getAdTipName();
        if (adTipName != null) {
            stmt.bindString(4, adTipName);
        }
 
        String deticalAddress = entity.getDeticalAddress();
        if (deticalAddress != null) {
            stmt.bindString(5, deticalAddress);
        }
        stmt.bindDouble(6, entity.getLat());
        stmt.bindDouble(7, entity.getLog());
        stmt.bindDouble(8, entity.getRadius());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryRemark readEntity(Cursor cursor, int offset) {
        HistoryRemark entity = new HistoryRemark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // adTipName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deticalAddress
            cursor.getDouble(offset + 5), // lat
            cursor.getDouble(offset + 6), // log
            cursor.getDouble(offset + 7) // radius
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryRemark entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdTipName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeticalAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLat(cursor.getDouble(offset + 5));
        entity.setLog(cursor.getDouble(offset + 6));
        entity.setRadius(cursor.getDouble(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryRemark entity, long rowKey) {
        entity.setId(rowKey);
        return rowKey;
    }
    
    @Override
    public Long getKey(HistoryRemark entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryRemark entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
