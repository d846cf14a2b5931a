package com.dorrelix.location.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrelix.location.bean.Locus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCUS" (the cached track points of the watches, keyed by the platform's id).
 */
public class LocusDao extends AbstractDao<Locus, String> {

    public static final String TABLENAME = "LOCUS";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Lon = new Property(1, Double.class, "lon", false, "LON");
        public final static Property Lat = new Property(2, Double.class, "lat", false, "LAT");
        public final static Property Stamp = new Property(3, Double.class, "stamp", false, "STAMP");
        public final static Property LocationType = new Property(4, String.class, "locationType", false, "LOCATION_TYPE");
        public final static Property Device_id = new Property(5, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
    }

    public LocusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCUS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LON\" REAL," + // 1: lon
                "\"LAT\" REAL," + // 2: lat
                "\"STAMP\" REAL," + // 3: stamp
                "\"LOCATION_TYPE\" TEXT," + // 4: locationType
                "\"DEVICE_ID\" TEXT," + // 5: device_id
                "\"ADDRESS\" TEXT," + // 6: address
                "\"DATE\" TEXT);"); // 7: date
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCUS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Locus entity) {
        stmt.clearBindings();
        Object[] values = {entity.getId(), entity.getLon(), entity.getLat(), entity.getStamp(), entity.getLocationType(),
                entity.getDevice_id(), entity.getAddress(), entity.getDate()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                stmt.bindDouble(i + 1, (Double) values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Locus entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public Locus readEntity(Cursor cursor, int offset) {
        Locus entity = new Locus();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Locus entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setLon(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLat(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setStamp(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLocationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDevice_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(Locus entity, long rowKey) {
        return entity.getId();
    }

    @Override
    public String getKey(Locus entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Locus entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
