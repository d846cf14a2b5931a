package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.WhiteContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WHITE_CONTACT_INFO".
*/
public class WhiteContactInfoDao extends AbstractDao<WhiteContactInfo, String> {

    public static final String TABLENAME = "WHITE_CONTACT_INFO";

    /**
     * Properties of entity WhiteContactInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Long_id = new Property(1, Long.class, "long_id", false, "LONG_ID");
        public final static Property Imei = new Property(2, String.class, "imei", false, "IMEI");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(5, String.class, "avator", false, "AVATOR");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Identity = new Property(7, String.class, "identity", false, "IDENTITY");
        public final static Property Relationship_image_id = new Property(8, String.class, "relationship_image_id", false, "RELATIONSHIP_IMAGE_ID");
        public final static Property Openid = new Property(9, String.class, "openid", false, "OPENID");
        public final static Property Time = new Property(10, String.class, "time", false, "TIME");
    }

    public WhiteContactInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WhiteContactInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WHITE_CONTACT_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LONG_ID\" INTEGER," + // 1: long_id
                "\"IMEI\" TEXT," + // 2: imei
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE\" TEXT," + // 4: phone
                "\"AVATOR\" TEXT," + // 5: avator
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"IDENTITY\" TEXT," + // 7: identity
                "\"RELATIONSHIP_IMAGE_ID\" TEXT," + // 8: relationship_image_id
                "\"OPENID\" TEXT," + // 9: openid
                "\"TIME\" TEXT);"); // 10: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WHITE_CONTACT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WhiteContactInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Long long_id = entity.getLong_id();
        if (long_id != null) {
            stmt.bindLong(2, long_id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(3, imei);
        }
 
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
        stmt.bindLong(7, entity.getType());
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(8, identity);
        }
 
        String relationship_image_id = entity.getRelationship_image_id();
        if (relationship_image_id != null) {
            stmt.bindString(9, relationship_image_id);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(10, openid);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WhiteContactInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Long long_id = entity.getLong_id();
        if (long_id != null) {
            stmt.bindLong(2, long_id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(3, imei);
        }
 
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
        stmt.bindLong(7, entity.getType());
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(8, identity);
        }
 
        String relationship_image_id = entity.getRelationship_image_id();
        if (relationship_image_id != null) {
            stmt.bindString(9, relationship_image_id);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(10, openid);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WhiteContactInfo readEntity(Cursor cursor, int offset) {
        WhiteContactInfo entity = new WhiteContactInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // long_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imei
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avator
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // identity
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // relationship_image_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // openid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WhiteContactInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLong_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImei(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setIdentity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRelationship_image_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpenid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(WhiteContactInfo entity, long rowKey) {
        return entity.getId();
    }
    
    @Override
    public String getKey(WhiteContactInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WhiteContactInfo entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
