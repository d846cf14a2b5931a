package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JU_HUO_DEVICE_INFO".
*/
public class JuHuoDeviceInfoDao extends AbstractDao<JuHuoDeviceInfo, String> {

    public static final String TABLENAME = "JU_HUO_DEVICE_INFO";

    /**
     * Properties of entity JuHuoDeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(3, String.class, "avator", false, "AVATOR");
        public final static Property Voltage = new Property(4, float.class, "voltage", false, "VOLTAGE");
        public final static Property OpRejectStrangeCall = new Property(5, int.class, "opRejectStrangeCall", false, "OP_REJECT_STRANGE_CALL");
        public final static Property OpSettingVolume = new Property(6, int.class, "opSettingVolume", false, "OP_SETTING_VOLUME");
        public final static Property OpLocationMode = new Property(7, int.class, "opLocationMode", false, "OP_LOCATION_MODE");
        public final static Property OpDialSwitch = new Property(8, int.class, "opDialSwitch", false, "OP_DIAL_SWITCH");
    }

    public JuHuoDeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public JuHuoDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JU_HUO_DEVICE_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"AVATOR\" TEXT," + // 3: avator
                "\"VOLTAGE\" REAL NOT NULL ," + // 4: voltage
                "\"OP_REJECT_STRANGE_CALL\" INTEGER NOT NULL ," + // 5: opRejectStrangeCall
                "\"OP_SETTING_VOLUME\" INTEGER NOT NULL ," + // 6: opSettingVolume
                "\"OP_LOCATION_MODE\" INTEGER NOT NULL ," + // 7: opLocationMode
                "\"OP_DIAL_SWITCH\" INTEGER NOT NULL);"); // 8: opDialSwitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JU_HUO_DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JuHuoDeviceInfo entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        stmt.bindDouble(5, entity.getVoltage());
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        stmt.bindLong(9, entity.getOpDialSwitch());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JuHuoDeviceInfo entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        stmt.bindDouble(5, entity.getVoltage());
        stmt.bindLong(6, entity.getOpRejectStrangeCall());
        stmt.bindLong(7, entity.getOpSettingVolume());
        stmt.bindLong(8, entity.getOpLocationMode());
        stmt.bindLong(9, entity.getOpDialSwitch());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public JuHuoDeviceInfo readEntity(Cursor cursor, int offset) {
        JuHuoDeviceInfo entity = new JuHuoDeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avator
            cursor.getFloat(offset + 4), // voltage
            cursor.getInt(offset + 5), // opRejectStrangeCall
            cursor.getInt(offset + 6), // opSettingVolume
            cursor.getInt(offset + 7), // opLocationMode
            cursor.getInt(offset + 8) // opDialSwitch
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JuHuoDeviceInfo entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVoltage(cursor.getFloat(offset + 4));
        entity.setOpRejectStrangeCall(cursor.getInt(offset + 5));
        entity.setOpSettingVolume(cursor.getInt(offset + 6));
        entity.setOpLocationMode(cursor.getInt(offset + 7));
        entity.setOpDialSwitch(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(JuHuoDeviceInfo entity, long rowKey) {
        return entity.getImei();
    }
    
    @Override
    public String getKey(JuHuoDeviceInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JuHuoDeviceInfo entity) {
        return entity.getImei() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
