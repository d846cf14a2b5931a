package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Openid = new Property(0, String.class, "openid", true, "OPENID");
        public final static Property Accesstoken = new Property(1, String.class, "accesstoken", false, "ACCESSTOKEN");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(4, String.class, "avator", false, "AVATOR");
        public final static Property Groupid = new Property(5, String.class, "groupid", false, "GROUPID");
        public final static Property Creatorid = new Property(6, String.class, "creatorid", false, "CREATORID");
        public final static Property IsAdmin = new Property(7, boolean.class, "isAdmin", false, "IS_ADMIN");
        public final static Property LoginType = new Property(8, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property WxName = new Property(9, String.class, "wxName", false, "WX_NAME");
        public final static Property WxStatus = new Property(10, int.class, "wxStatus", false, "WX_STATUS");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property AccountStatus = new Property(12, int.class, "accountStatus", false, "ACCOUNT_STATUS");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"OPENID\" TEXT PRIMARY KEY NOT NULL ," + // 0: openid
                "\"ACCESSTOKEN\" TEXT," + // 1: accesstoken
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT," + // 3: phone
                "\"AVATOR\" TEXT," + // 4: avator
                "\"GROUPID\" TEXT," + // 5: groupid
                "\"CREATORID\" TEXT," + // 6: creatorid
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 7: isAdmin
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 8: loginType
                "\"WX_NAME\" TEXT," + // 9: wxName
                "\"WX_STATUS\" INTEGER NOT NULL ," + // 10: wxStatus
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"ACCOUNT_STATUS\" INTEGER NOT NULL);"); // 12: accountStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String accesstoken = entity.getAccesstoken();
        if (accesstoken != null) {
            stmt.bindString(2, accesstoken);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String creatorid = entity.getCreatorid();
        if (creatorid != null) {
            stmt.bindString(7, creatorid);
        }
        stmt.bindLong(8, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(9, entity.getLoginType());
 
        String wxName = entity.getWxName();
        if (wxName != null) {
            stmt.bindString(10, wxName);
        }
        stmt.bindLong(11, entity.getWxStatus());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getAccountStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String accesstoken = entity.getAccesstoken();
        if (accesstoken != null) {
            stmt.bindString(2, accesstoken);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(5, avator);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(6, groupid);
        }
 
        String creatorid = entity.getCreatorid();
        if (creatorid != null) {
            stmt.bindString(7, creatorid);
        }
        stmt.bindLong(8, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(9, entity.getLoginType());
 
        String wxName = entity.getWxName();
        if (wxName != null) {
            stmt.bindString(10, wxName);
        }
        stmt.bindLong(11, entity.getWxStatus());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getAccountStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accesstoken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // creatorid
            cursor.getShort(offset + 7) != 0, // isAdmin
            cursor.getInt(offset + 8), // loginType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wxName
            cursor.getInt(offset + 10), // wxStatus
            cursor.getInt(offset + 11), // status
            cursor.getInt(offset + 12) // accountStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccesstoken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatorid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsAdmin(cursor.getShort(offset + 7) != 0);
        entity.setLoginType(cursor.getInt(offset + 8));
        entity.setWxName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWxStatus(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setAccountStatus(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowKey) {
        return entity.getOpenid();
    }
    
    @Override
    public String getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getOpenid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getOpenid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
