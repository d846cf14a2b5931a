package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrelix.location.bean.Rails;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RAILS" (the safe zones, keyed by the platform's id).
 */
public class RailsDao extends AbstractDao<Rails, String> {

    public static final String TABLENAME = "RAILS";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Lon = new Property(2, float.class, "lon", false, "LON");
        public final static Property Lat = new Property(3, float.class, "lat", false, "LAT");
        public final static Property Radius = new Property(4, int.class, "radius", false, "RADIUS");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Device_id = new Property(6, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Starttime = new Property(8, String.class, "starttime", false, "STARTTIME");
        public final static Property Endedtime = new Property(9, String.class, "endedtime", false, "ENDEDTIME");
        public final static Property Week = new Property(10, String.class, "week", false, "WEEK");
    }

    public RailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RAILS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LON\" REAL NOT NULL ," + // 2: lon
                "\"LAT\" REAL NOT NULL ," + // 3: lat
                "\"RADIUS\" INTEGER NOT NULL ," + // 4: radius
                "\"ADDRESS\" TEXT," + // 5: address
                "\"DEVICE_ID\" TEXT," + // 6: device_id
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"STARTTIME\" TEXT," + // 8: starttime
                "\"ENDEDTIME\" TEXT," + // 9: endedtime
                "\"WEEK\" TEXT);"); // 10: week
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAILS\"");
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rails entity) {
        stmt.clearBindings();
        bindString(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getName());
        stmt.bindDouble(3, entity.getLon());
        stmt.bindDouble(4, entity.getLat());
        stmt.bindLong(5, entity.getRadius());
        bindString(stmt, 6, entity.getAddress());
        bindString(stmt, 7, entity.getDevice_id());
        stmt.bindLong(8, entity.getStatus());
        bindString(stmt, 9, entity.getStarttime());
        bindString(stmt, 10, entity.getEndedtime());
        bindString(stmt, 11, entity.getWeek());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Rails entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    private static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Rails readEntity(Cursor cursor, int offset) {
        return new Rails(string(cursor, offset), string(cursor, offset + 1), cursor.getFloat(offset + 2),
                cursor.getFloat(offset + 3), cursor.getInt(offset + 4), string(cursor, offset + 5),
                string(cursor, offset + 6), cursor.getInt(offset + 7), string(cursor, offset + 8),
                string(cursor, offset + 9), string(cursor, offset + 10));
    }

    @Override
    public void readEntity(Cursor cursor, Rails entity, int offset) {
        entity.setName(string(cursor, offset + 1));
        entity.setLon(cursor.getFloat(offset + 2));
        entity.setLat(cursor.getFloat(offset + 3));
        entity.setRadius(cursor.getInt(offset + 4));
        entity.setAddress(string(cursor, offset + 5));
        entity.setDevice_id(string(cursor, offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setStarttime(string(cursor, offset + 8));
        entity.setEndedtime(string(cursor, offset + 9));
        entity.setWeek(string(cursor, offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(Rails entity, long rowKey) {
        return entity.getId();
    }

    @Override
    public String getKey(Rails entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Rails entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
