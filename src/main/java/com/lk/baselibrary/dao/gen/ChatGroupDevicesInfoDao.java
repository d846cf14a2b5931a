package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatGroupDevicesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_GROUP_DEVICES_INFO".
*/
public class ChatGroupDevicesInfoDao extends AbstractDao<ChatGroupDevicesInfo, Void> {

    public static final String TABLENAME = "CHAT_GROUP_DEVICES_INFO";

    /**
     * Properties of entity ChatGroupDevicesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Imei = new Property(0, String.class, "imei", false, "IMEI");
        public final static Property Avator = new Property(1, String.class, "avator", false, "AVATOR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Vendor = new Property(3, int.class, "vendor", false, "VENDOR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Groupid = new Property(5, String.class, "groupid", false, "GROUPID");
        public final static Property Identity = new Property(6, String.class, "identity", false, "IDENTITY");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property SupportVideoCall = new Property(8, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(9, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(10, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(11, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportFlow = new Property(12, int.class, "supportFlow", false, "SUPPORT_FLOW");
        public final static Property SupportReward = new Property(13, int.class, "supportReward", false, "SUPPORT_REWARD");
        public final static Property SupportRecharge = new Property(14, int.class, "supportRecharge", false, "SUPPORT_RECHARGE");
        public final static Property VideoTime = new Property(15, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(16, int.class, "waitDuration", false, "WAIT_DURATION");
        public final static Property VideoId = new Property(17, String.class, "videoId", false, "VIDEO_ID");
    }

    public ChatGroupDevicesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatGroupDevicesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_DEVICES_INFO\" (" + //
                "\"IMEI\" TEXT," + // 0: imei
                "\"AVATOR\" TEXT," + // 1: avator
                "\"NAME\" TEXT," + // 2: name
                "\"VENDOR\" INTEGER NOT NULL ," + // 3: vendor
                "\"PHONE\" TEXT," + // 4: phone
                "\"GROUPID\" TEXT," + // 5: groupid
                "\"IDENTITY\" TEXT," + // 6: identity
                "\"SEX\" TEXT," + // 7: sex
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 8: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 9: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 10: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 11: supportFindDevice
                "\"SUPPORT_FLOW\" INTEGER NOT NULL ," + // 12: supportFlow
                "\"SUPPORT_REWARD\" INTEGER NOT NULL ," + // 13: supportReward
                "\"SUPPORT_RECHARGE\" INTEGER NOT NULL ," + // 14: supportRecharge
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 15: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 16: waitDuration
                "\"VIDEO_ID\" TEXT);"); // 17: videoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_DEVICES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupDevicesInfo entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getVendor());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
        stmt.bindLong(9, entity.getSupportVideoCall());
        stmt.bindLong(10, entity.getSupportStep());
        stmt.bindLong(11, entity.getSupportPhoto());
        stmt.bindLong(12, entity.getSupportFindDevice());
        stmt.bindLong(13, entity.getSupportFlow());
        stmt.bindLong(14, entity.getSupportReward());
        stmt.bindLong(15, entity.getSupportRecharge());
        stmt.bindLong(16, entity.getVideoTime());
        stmt.bindLong(17, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(18, videoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupDevicesInfo entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(2, avator);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getVendor());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
        stmt.bindLong(9, entity.getSupportVideoCall());
        stmt.bindLong(10, entity.getSupportStep());
        stmt.bindLong(11, entity.getSupportPhoto());
        stmt.bindLong(12, entity.getSupportFindDevice());
        stmt.bindLong(13, entity.getSupportFlow());
        stmt.bindLong(14, entity.getSupportReward());
        stmt.bindLong(15, entity.getSupportRecharge());
        stmt.bindLong(16, entity.getVideoTime());
        stmt.bindLong(17, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(18, videoId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ChatGroupDevicesInfo readEntity(Cursor cursor, int offset) {
        ChatGroupDevicesInfo entity = new ChatGroupDevicesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avator
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // vendor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.getInt(offset + 8), // supportVideoCall
            cursor.getInt(offset + 9), // supportStep
            cursor.getInt(offset + 10), // supportPhoto
            cursor.getInt(offset + 11), // supportFindDevice
            cursor.getInt(offset + 12), // supportFlow
            cursor.getInt(offset + 13), // supportReward
            cursor.getInt(offset + 14), // supportRecharge
            cursor.getInt(offset + 15), // videoTime
            cursor.getInt(offset + 16), // waitDuration
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // videoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatGroupDevicesInfo entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvator(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVendor(cursor.getInt(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSupportVideoCall(cursor.getInt(offset + 8));
        entity.setSupportStep(cursor.getInt(offset + 9));
        entity.setSupportPhoto(cursor.getInt(offset + 10));
        entity.setSupportFindDevice(cursor.getInt(offset + 11));
        entity.setSupportFlow(cursor.getInt(offset + 12));
        entity.setSupportReward(cursor.getInt(offset + 13));
        entity.setSupportRecharge(cursor.getInt(offset + 14));
        entity.setVideoTime(cursor.getInt(offset + 15));
        entity.setWaitDuration(cursor.getInt(offset + 16));
        entity.setVideoId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ChatGroupDevicesInfo entity, long rowKey) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ChatGroupDevicesInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(ChatGroupDevicesInfo entity) {
        // No key column: entities of this table cannot be loaded, updated or deleted by key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
