package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.OwnedDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OWNED_DEVICES_INFO".
*/
public class OwnedDevicesInfoDao extends AbstractDao<OwnedDevicesInfo, Void> {

    public static final String TABLENAME = "OWNED_DEVICES_INFO";

    /**
     * Properties of entity OwnedDevicesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Openid = new Property(0, String.class, "openid", false, "OPENID");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        public final static Property Groupid = new Property(2, String.class, "groupid", false, "GROUPID");
        public final static Property Avator = new Property(3, String.class, "avator", false, "AVATOR");
        public final static Property Vendor = new Property(4, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property SupportVideoCall = new Property(7, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(8, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(9, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(10, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportFlow = new Property(11, int.class, "supportFlow", false, "SUPPORT_FLOW");
        public final static Property SupportReward = new Property(12, int.class, "supportReward", false, "SUPPORT_REWARD");
        public final static Property SupportRecharge = new Property(13, int.class, "supportRecharge", false, "SUPPORT_RECHARGE");
        public final static Property VideoTime = new Property(14, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(15, int.class, "waitDuration", false, "WAIT_DURATION");
        public final static Property VideoId = new Property(16, String.class, "videoId", false, "VIDEO_ID");
    }

    public OwnedDevicesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OwnedDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OWNED_DEVICES_INFO\" (" + //
                "\"OPENID\" TEXT," + // 0: openid
                "\"IMEI\" TEXT," + // 1: imei
                "\"GROUPID\" TEXT," + // 2: groupid
                "\"AVATOR\" TEXT," + // 3: avator
                "\"VENDOR\" INTEGER NOT NULL ," + // 4: vendor
                "\"NAME\" TEXT," + // 5: name
                "\"PHONE\" TEXT," + // 6: phone
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 7: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 8: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 9: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 10: supportFindDevice
                "\"SUPPORT_FLOW\" INTEGER NOT NULL ," + // 11: supportFlow
                "\"SUPPORT_REWARD\" INTEGER NOT NULL ," + // 12: supportReward
                "\"SUPPORT_RECHARGE\" INTEGER NOT NULL ," + // 13: supportRecharge
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 14: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 15: waitDuration
                "\"VIDEO_ID\" TEXT);"); // 16: videoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNED_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnedDevicesInfo entity) {
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        stmt.bindLong(5, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
        stmt.bindLong(12, entity.getSupportFlow());
        stmt.bindLong(13, entity.getSupportReward());
        stmt.bindLong(14, entity.getSupportRecharge());
        stmt.bindLong(15, entity.getVideoTime());
        stmt.bindLong(16, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(17, videoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnedDevicesInfo entity) {
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(3, groupid);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
        stmt.bindLong(5, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getSupportVideoCall());
        stmt.bindLong(9, entity.getSupportStep());
        stmt.bindLong(10, entity.getSupportPhoto());
        stmt.bindLong(11, entity.getSupportFindDevice());
        stmt.bindLong(12, entity.getSupportFlow());
        stmt.bindLong(13, entity.getSupportReward());
        stmt.bindLong(14, entity.getSupportRecharge());
        stmt.bindLong(15, entity.getVideoTime());
        stmt.bindLong(16, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(17, videoId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public OwnedDevicesInfo readEntity(Cursor cursor, int offset) {
        OwnedDevicesInfo entity = new OwnedDevicesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avator
            cursor.getInt(offset + 4), // vendor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.getInt(offset + 7), // supportVideoCall
            cursor.getInt(offset + 8), // supportStep
            cursor.getInt(offset + 9), // supportPhoto
            cursor.getInt(offset + 10), // supportFindDevice
            cursor.getInt(offset + 11), // supportFlow
            cursor.getInt(offset + 12), // supportReward
            cursor.getInt(offset + 13), // supportRecharge
            cursor.getInt(offset + 14), // videoTime
            cursor.getInt(offset + 15), // waitDuration
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // videoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OwnedDevicesInfo entity, int offset) {
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVendor(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupportVideoCall(cursor.getInt(offset + 7));
        entity.setSupportStep(cursor.getInt(offset + 8));
        entity.setSupportPhoto(cursor.getInt(offset + 9));
        entity.setSupportFindDevice(cursor.getInt(offset + 10));
        entity.setSupportFlow(cursor.getInt(offset + 11));
        entity.setSupportReward(cursor.getInt(offset + 12));
        entity.setSupportRecharge(cursor.getInt(offset + 13));
        entity.setVideoTime(cursor.getInt(offset + 14));
        entity.setWaitDuration(cursor.getInt(offset + 15));
        entity.setVideoId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(OwnedDevicesInfo entity, long rowKey) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(OwnedDevicesInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(OwnedDevicesInfo entity) {
        // No key column: entities of this table cannot be loaded, updated or deleted by key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
