/*
 * Opens the greenDAO database and handles schema changes by hand. When the new version is higher,
 * it drops and recreates the device, user and history-remark tables, so every row in them is lost.
 * In any other case it makes sure a LOCATION table exists. A private helper checks sqlite_master
 * to see whether a table's stored CREATE text mentions a given column name.
 */
package com.lk.baselibrary.managers;

import android.content.Context;
import android.database.Cursor;

import com.lk.baselibrary.dao.gen.DaoMaster;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.dao.gen.HistoryRemarkDao;
import com.lk.baselibrary.dao.gen.UserInfoDao;
import com.lk.baselibrary.utils.LogUtil;

import org.greenrobot.greendao.database.Database;

public class DbHelper  extends DaoMaster.OpenHelper {

    public DbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtil.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // dropTable(db, true) is skipped quietly when the table is absent, and createTable(db,
        // true) builds it from the current generated schema. Each old table is therefore replaced
        // whatever its previous layout was.
        if (newVersion > oldVersion) {
            //更新数据库表
            DeviceInfoDao.dropTable(db, true); // 删除原先表
            DeviceInfoDao.createTable(db, true); // 创建新的表
            UserInfoDao.dropTable(db, true); // 删除原先表
            UserInfoDao.createTable(db, true); // 创建新的表
            HistoryRemarkDao.dropTable(db, true); // 删除原先表
            HistoryRemarkDao.createTable(db, true); // 创建新的表
        } else {
            // LOCATION is created with raw SQL rather than a generated DAO. "if not exists" lets
            // this branch run again without error.
            final String DATABASE_CREATE_LOCATION = "CREATE TABLE if not exists LOCATION (_id INTEGER primary key autoincrement," + "ISSELECT INTEGER);";

            db.execSQL(DATABASE_CREATE_LOCATION);
            LogUtil.i("greenDAO", "创建成功");
        }
    }

    /**
     * 检查某表列是否存在
     * @param db
     * @param tableName  表名
     * @param columnName 列名
     * @return
     */
    private boolean checkColumnExists2(Database db, String tableName, String columnName)
    {
        boolean result = false ;
        Cursor cursor = null ;

        try{
            // The LIKE pattern matches the column name anywhere in the table's CREATE text, and
            // SQLite LIKE ignores ASCII case. For example, "id" also matches a statement that
            // contains "_id".
            cursor = db.rawQuery( "select * from sqlite_master where name = ? and sql like ?"
                    , new String[]{tableName , "%" + columnName + "%"} );
            // moveToFirst is true only when at least one sqlite_master row matched. If the query
            // throws, the catch leaves result false.
            result = null != cursor && cursor.moveToFirst() ;
        }catch (Exception e){
        }finally{
            // The cursor is closed on both the normal and the exception path, so a failed query
            // leaves no cursor open.
            if(null != cursor && !cursor.isClosed()){
                cursor.close() ;
            }
        }

        return result ;
    }
}
