/*
 * Maps ChatMessage objects to rows of the CHAT_MESSAGE table and back for greenDAO's AbstractDao,
 * which drives inserts, updates and loads through these hooks. The Properties ordinals, the column
 * order in createTable, the 1-based bind slots in both bindValues methods and the 0-based cursor
 * offsets in both readEntity methods must all agree: property n is column n, bind slot n+1 and
 * cursor offset+n. The primary key is the nullable chatId, stored in the _id column, and after an
 * insert the new row id is written back into the entity. A query that is built once and then
 * cached returns the messages whose GROUPID equals a given value.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatMessage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "CHAT_MESSAGE".
*/
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out again, so a rename has to change
     * all three places.
     */
    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal shared with createTable, bindValues and
         * readEntity. For example, Content is 6, so it is bound at slot 7 and read at offset + 6.
         * ChatId is the only property flagged as primary key, and it maps to the "_id" column
         * instead of a name taken from the field.
         */
        public final static Property ChatId = new Property(0, Long.class, "chatId", true, "_id");
        public final static Property Groupid = new Property(1, String.class, "groupid", false, "GROUPID");
        public final static Property Message_id = new Property(2, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property SenderID = new Property(3, String.class, "senderID", false, "SENDER_ID");
        public final static Property SenderType = new Property(4, String.class, "senderType", false, "SENDER_TYPE");
        /**
         * Type, Duration, Timestamp, Online, Timestamp_d and SendState are primitives, which is
         * why their columns are NOT NULL and why bindValues binds them with no null check.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Duration = new Property(7, float.class, "duration", false, "DURATION");
        public final static Property Timestamp = new Property(8, double.class, "timestamp", false, "TIMESTAMP");
        public final static Property Online = new Property(9, int.class, "online", false, "ONLINE");
        public final static Property Timestamp_d = new Property(10, double.class, "timestamp_d", false, "TIMESTAMP_D");
        public final static Property SendState = new Property(11, int.class, "sendState", false, "SEND_STATE");
    }

    /**
     * Cached query for _queryDeviceInfo_ChatMessages. It stays null until the first call builds it
     * and is reused after that, with the build guarded by the lock on this DAO.
     */
    private Query<ChatMessage> deviceInfo_ChatMessagesQuery;

    public ChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, so the DAO works on that session's cloned config and
     * identity scope.
     */
    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists;
        // DaoMaster's OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite assign the key when _id is
        // inserted as NULL, and it never reuses ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: chatId
                "\"GROUPID\" TEXT," + // 1: groupid
                "\"MESSAGE_ID\" TEXT," + // 2: message_id
                "\"SENDER_ID\" TEXT," + // 3: senderID
                "\"SENDER_TYPE\" TEXT," + // 4: senderType
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CONTENT\" TEXT," + // 6: content
                "\"DURATION\" REAL NOT NULL ," + // 7: duration
                "\"TIMESTAMP\" REAL NOT NULL ," + // 8: timestamp
                "\"ONLINE\" INTEGER NOT NULL ," + // 9: online
                "\"TIMESTAMP_D\" REAL NOT NULL ," + // 10: timestamp_d
                "\"SEND_STATE\" INTEGER NOT NULL );"); // 11: sendState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from raising an error when the table is absent;
        // DevOpenHelper.onUpgrade relies on this by passing true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // The statement is reused for many entities, and null fields below are skipped rather than
        // bound. Clearing first makes those skipped slots NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long chatId = entity.getChatId();
        // A null chatId leaves slot 1 NULL, so SQLite assigns the key on insert.
        if (chatId != null) {
            stmt.bindLong(1, chatId);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
 
        String senderID = entity.getSenderID();
        if (senderID != null) {
            stmt.bindString(4, senderID);
        }
 
        String senderType = entity.getSenderType();
        if (senderType != null) {
            stmt.bindString(5, senderType);
        }
        // The int type is bound as a long because the column is INTEGER.
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // The float duration is widened to double for the REAL column.
        stmt.bindDouble(8, entity.getDuration());
        stmt.bindDouble(9, entity.getTimestamp());
        stmt.bindLong(10, entity.getOnline());
        stmt.bindDouble(11, entity.getTimestamp_d());
        stmt.bindLong(12, entity.getSendState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Same slot layout as the DatabaseStatement overload. The two overloads must be changed
        // together whenever a column is added or reordered.
        stmt.clearBindings();
 
        Long chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindLong(1, chatId);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
 
        String senderID = entity.getSenderID();
        if (senderID != null) {
            stmt.bindString(4, senderID);
        }
 
        String senderType = entity.getSenderType();
        if (senderType != null) {
            stmt.bindString(5, senderType);
        }
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindDouble(8, entity.getDuration());
        stmt.bindDouble(9, entity.getTimestamp());
        stmt.bindLong(10, entity.getOnline());
        stmt.bindDouble(11, entity.getTimestamp_d());
        stmt.bindLong(12, entity.getSendState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because getLong on an SQL NULL would give 0 instead of null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // The argument order must match the entity's all-fields constructor. Nullable columns pass
        // through isNull so that SQL NULL becomes Java null, while NOT NULL columns are read
        // directly.
        ChatMessage entity = new ChatMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // chatId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // senderID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // senderType
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getFloat(offset + 7), // duration
            cursor.getDouble(offset + 8), // timestamp
            cursor.getInt(offset + 9), // online
            cursor.getDouble(offset + 10), // timestamp_d
            cursor.getInt(offset + 11) // sendState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructing
        // readEntity.
        entity.setChatId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSenderType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.getFloat(offset + 7));
        entity.setTimestamp(cursor.getDouble(offset + 8));
        entity.setOnline(cursor.getInt(offset + 9));
        entity.setTimestamp_d(cursor.getDouble(offset + 10));
        entity.setSendState(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowKey) {
        // rowKey is the SQLite row id from the insert, and it equals _id because that column is
        // INTEGER PRIMARY KEY. For example, an insert that returns 42 sets chatId to 42.
        entity.setChatId(rowKey);
        return rowKey;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatMessage entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getChatId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // A null chatId marks an entity whose key has not been assigned yet.
        return entity.getChatId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh to be used for ChatMessage.
        return true;
    }
    
    /** Internal query to resolve the chat messages of a DeviceInfo by group id. */
    public List<ChatMessage> _queryDeviceInfo_ChatMessages(String groupid) {
        // The lock lets only one caller build the shared query, so concurrent first calls do not
        // each build one.
        synchronized (this) {
            if (deviceInfo_ChatMessagesQuery == null) {
                QueryBuilder<ChatMessage> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 in the built query. Each call replaces that value
                // through setParameter.
                queryBuilder.where(Properties.Groupid.eq(null));
                deviceInfo_ChatMessagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setting the parameter
        // here does not change a query in use on another thread.
        Query<ChatMessage> query = deviceInfo_ChatMessagesQuery.forCurrentThread();
        query.setParameter(0, groupid);
        // Loads every matching row at once; when no row matches, the list is empty.
        return query.list();
    }

}
