package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, String> {

    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Imei = new Property(0, String.class, "imei", true, "IMEI");
        public final static Property Openid = new Property(1, String.class, "openid", false, "OPENID");
        public final static Property Vendor = new Property(2, int.class, "vendor", false, "VENDOR");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(5, String.class, "avator", false, "AVATOR");
        public final static Property Groupid = new Property(6, String.class, "groupid", false, "GROUPID");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property Identity = new Property(8, String.class, "identity", false, "IDENTITY");
        public final static Property AccountNum = new Property(9, int.class, "accountNum", false, "ACCOUNT_NUM");
        public final static Property ChatGroupNum = new Property(10, int.class, "chatGroupNum", false, "CHAT_GROUP_NUM");
        public final static Property SupportVideoCall = new Property(11, int.class, "supportVideoCall", false, "SUPPORT_VIDEO_CALL");
        public final static Property SupportStep = new Property(12, int.class, "supportStep", false, "SUPPORT_STEP");
        public final static Property SupportPhoto = new Property(13, int.class, "supportPhoto", false, "SUPPORT_PHOTO");
        public final static Property SupportFindDevice = new Property(14, int.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportFlow = new Property(15, int.class, "supportFlow", false, "SUPPORT_FLOW");
        public final static Property SupportReward = new Property(16, int.class, "supportReward", false, "SUPPORT_REWARD");
        public final static Property SupportRecharge = new Property(17, int.class, "supportRecharge", false, "SUPPORT_RECHARGE");
        public final static Property VideoTime = new Property(18, int.class, "videoTime", false, "VIDEO_TIME");
        public final static Property WaitDuration = new Property(19, int.class, "waitDuration", false, "WAIT_DURATION");
        public final static Property VideoId = new Property(20, String.class, "videoId", false, "VIDEO_ID");
    }

    private Query<DeviceInfo> userInfo_DevicesQuery;

    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"IMEI\" TEXT PRIMARY KEY NOT NULL ," + // 0: imei
                "\"OPENID\" TEXT," + // 1: openid
                "\"VENDOR\" INTEGER NOT NULL ," + // 2: vendor
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE\" TEXT," + // 4: phone
                "\"AVATOR\" TEXT," + // 5: avator
                "\"GROUPID\" TEXT," + // 6: groupid
                "\"SEX\" TEXT," + // 7: sex
                "\"IDENTITY\" TEXT," + // 8: identity
                "\"ACCOUNT_NUM\" INTEGER NOT NULL ," + // 9: accountNum
                "\"CHAT_GROUP_NUM\" INTEGER NOT NULL ," + // 10: chatGroupNum
                "\"SUPPORT_VIDEO_CALL\" INTEGER NOT NULL ," + // 11: supportVideoCall
                "\"SUPPORT_STEP\" INTEGER NOT NULL ," + // 12: supportStep
                "\"SUPPORT_PHOTO\" INTEGER NOT NULL ," + // 13: supportPhoto
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 14: supportFindDevice
                "\"SUPPORT_FLOW\" INTEGER NOT NULL ," + // 15: supportFlow
                "\"SUPPORT_REWARD\" INTEGER NOT NULL ," + // 16: supportReward
                "\"SUPPORT_RECHARGE\" INTEGER NOT NULL ," + // 17: supportRecharge
                "\"VIDEO_TIME\" INTEGER NOT NULL ," + // 18: videoTime
                "\"WAIT_DURATION\" INTEGER NOT NULL ," + // 19: waitDuration
                "\"VIDEO_ID\" TEXT);"); // 20: videoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(2, openid);
        }
        stmt.bindLong(3, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(6, avator);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(7, groupid);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(9, identity);
        }
        stmt.bindLong(10, entity.getAccountNum());
        stmt.bindLong(11, entity.getChatGroupNum());
        stmt.bindLong(12, entity.getSupportVideoCall());
        stmt.bindLong(13, entity.getSupportStep());
        stmt.bindLong(14, entity.getSupportPhoto());
        stmt.bindLong(15, entity.getSupportFindDevice());
        stmt.bindLong(16, entity.getSupportFlow());
        stmt.bindLong(17, entity.getSupportReward());
        stmt.bindLong(18, entity.getSupportRecharge());
        stmt.bindLong(19, entity.getVideoTime());
        stmt.bindLong(20, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(21, videoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(1, imei);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(2, openid);
        }
        stmt.bindLong(3, entity.getVendor());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(6, avator);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(7, groupid);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(9, identity);
        }
        stmt.bindLong(10, entity.getAccountNum());
        stmt.bindLong(11, entity.getChatGroupNum());
        stmt.bindLong(12, entity.getSupportVideoCall());
        stmt.bindLong(13, entity.getSupportStep());
        stmt.bindLong(14, entity.getSupportPhoto());
        stmt.bindLong(15, entity.getSupportFindDevice());
        stmt.bindLong(16, entity.getSupportFlow());
        stmt.bindLong(17, entity.getSupportReward());
        stmt.bindLong(18, entity.getSupportRecharge());
        stmt.bindLong(19, entity.getVideoTime());
        stmt.bindLong(20, entity.getWaitDuration());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(21, videoId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imei
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // openid
            cursor.getInt(offset + 2), // vendor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avator
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // identity
            cursor.getInt(offset + 9), // accountNum
            cursor.getInt(offset + 10), // chatGroupNum
            cursor.getInt(offset + 11), // supportVideoCall
            cursor.getInt(offset + 12), // supportStep
            cursor.getInt(offset + 13), // supportPhoto
            cursor.getInt(offset + 14), // supportFindDevice
            cursor.getInt(offset + 15), // supportFlow
            cursor.getInt(offset + 16), // supportReward
            cursor.getInt(offset + 17), // supportRecharge
            cursor.getInt(offset + 18), // videoTime
            cursor.getInt(offset + 19), // waitDuration
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // videoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        entity.setImei(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOpenid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVendor(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdentity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAccountNum(cursor.getInt(offset + 9));
        entity.setChatGroupNum(cursor.getInt(offset + 10));
        entity.setSupportVideoCall(cursor.getInt(offset + 11));
        entity.setSupportStep(cursor.getInt(offset + 12));
        entity.setSupportPhoto(cursor.getInt(offset + 13));
        entity.setSupportFindDevice(cursor.getInt(offset + 14));
        entity.setSupportFlow(cursor.getInt(offset + 15));
        entity.setSupportReward(cursor.getInt(offset + 16));
        entity.setSupportRecharge(cursor.getInt(offset + 17));
        entity.setVideoTime(cursor.getInt(offset + 18));
        entity.setWaitDuration(cursor.getInt(offset + 19));
        entity.setVideoId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DeviceInfo entity, long rowKey) {
        return entity.getImei();
    }
    
    @Override
    public String getKey(DeviceInfo entity) {
        if(entity != null) {
            return entity.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInfo entity) {
        return entity.getImei() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Devices" to-many relationship. */
    public List<DeviceInfo> _queryUserInfo_Devices(String openid) {
        synchronized (this) {
            if (userInfo_DevicesQuery == null) {
                QueryBuilder<DeviceInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Openid.eq(null));
                userInfo_DevicesQuery = queryBuilder.build();
            }
        }
        Query<DeviceInfo> query = userInfo_DevicesQuery.forCurrentThread();
        query.setParameter(0, openid);
        return query.list();
    }

}
