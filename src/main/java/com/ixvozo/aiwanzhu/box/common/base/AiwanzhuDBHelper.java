/*
 * Keeps a one-table SQLite queue of event rows (event type, pay channel, money) for the DAO. The
 * overridden getWritableDatabase prefers a database file in a directory on external storage,
 * seeded on first use by copying the app's internal database. It falls back to the internal
 * database once that path fails. Every query method opens the database through that override, and
 * the list, add and delete methods close it before returning. Errors in those three are logged
 * rather than thrown.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.ixvozo.aiwanzhu.box.bean.AiwanzhuDBBean;
import com.ixvozo.aiwanzhu.box.common.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AiwanzhuDBHelper extends SQLiteOpenHelper {
    // 数据库名字
    private final static String DB_NAME = "aiwanzhuDataDBName.db";
    // 数据库版本号，不能小于1
    private static final int DB_VERSION = 1;
    // 表名
    private static final String TB_NAME = "pay_info";
    /**
     * Set in the constructor to a databases folder under the external storage root.
     */
    private String dbFileDir = "";
    /**
     * Cleared for good by the first failed attempt to use the external file; after that only the
     * internal database is used.
     */
    private boolean dbCanUse = true;

    private Context context;

    public AiwanzhuDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        dbFileDir = Environment.getExternalStorageDirectory().toString() + File.separator +
                "com.aiwanzhu.game.sdk" + File.separator + "databases" + File.separator;
        LogUtil.e(AiwanzhuDBHelper.class.getSimpleName(), "dbFileDir:" + dbFileDir);
        // Goes through the override below, so the table is created in whichever file it returns.
        // The external copy is opened directly by SQLiteDatabase and never gets the helper's own
        // onCreate call.
        SQLiteDatabase db = getWritableDatabase();
        // 确保表已创建
        onCreate(db);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        String sql = "CREATE TABLE IF NOT EXISTS " + TB_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, event_type INTEGER, pay_channel TEXT, money INTEGER)";
        // IF NOT EXISTS lets the constructor call this again on a database that already has the
        // table.
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 删除表
        String sql = "DROP TABLE IF EXISTS " + TB_NAME;
        // Drops every queued row. The framework runs this only when DB_VERSION is raised above the
        // stored version.
        db.execSQL(sql);
        // 重新创建表
        onCreate(db);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // The super call runs first every time, so the internal database is created or upgraded
        // even when the external one is returned.
        SQLiteDatabase realDb = super.getWritableDatabase();
        if (dbCanUse) {
            SQLiteDatabase db = getRealDb();
            if (db != null) {
                return db;
            }
        }
        return realDb;
    }

    private SQLiteDatabase getRealDb() {
        try {
            // Any state other than mounted falls through and disables the external path, the same
            // as an exception does.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File fileDir = new File(dbFileDir);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                File file = new File(dbFileDir, DB_NAME);
                // On first use the internal database file is copied out. If that file does not
                // exist, copyFile leaves an empty file, and openOrCreateDatabase builds a fresh
                // database in it.
                if (!file.exists()) {
                    File dbFile = context.getDatabasePath(DB_NAME);
                    copyFile(dbFile, file);
                }
                return SQLiteDatabase.openOrCreateDatabase(
                        file, null);
            }
        } catch (Exception e) {

        }
        dbCanUse = false;
        return null;
    }

    private void copyFile(File srcFile, File dstFile) {
        try {
            if (!dstFile.exists()) {
                dstFile.createNewFile();
                dstFile.setReadable(true);
                dstFile.setWritable(true);
            }
            if (srcFile.exists()) {
                FileInputStream fis = new FileInputStream(srcFile);
                FileOutputStream fos = new FileOutputStream(dstFile);
                byte[] buff = new byte[1024];
                // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                // stream.
                while (true) {
                    int len = fis.read(buff);
                    if (len == -1) {
                        break;
                    }
                    fos.write(buff, 0, len);
                }
                fos.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有数据的总数
     *
     * @return 数量
     */
    public int getCount() {
        SQLiteDatabase db = getWritableDatabase();
        // COUNT always yields exactly one row, so moveToFirst and getInt(0) read the total, which
        // is 0 on an empty table.
        String sql = "SELECT COUNT(id) FROM " + TB_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * 获取规定数量的数据
     *
     * @param count 数量
     * @return List<AiwanzhuDBBean>
     */
    public List<AiwanzhuDBBean> getList(int count) {
        List<AiwanzhuDBBean> list = new ArrayList<>();
        // If an error occurs, the rows read so far are returned, possibly none.
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Rows come oldest first by id, so with count 1 the DAO gets only the earliest queued
            // event.
            String sql = "SELECT * FROM " + TB_NAME + " ORDER BY id ASC LIMIT ?";
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(count)});
            while (cursor.moveToNext()) {
                AiwanzhuDBBean dbBean = new AiwanzhuDBBean();
                // Column names must match those created in onCreate, since getColumnIndex returns
                // -1 for a missing column.
                dbBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                dbBean.setEvent_type(cursor.getInt(cursor.getColumnIndex("event_type")));
                dbBean.setPay_channel(cursor.getString(cursor.getColumnIndex("pay_channel")));
                dbBean.setMoney(cursor.getInt(cursor.getColumnIndex("money")));
                list.add(dbBean);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void addData(AiwanzhuDBBean dbBean) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            Log.e("AiwanzhuDBHelper", "database:" + db.toString());
            // insert returns the new row id, or -1 if the row could not be inserted. That value is
            // what gets logged as count.
            long count = db.insert(TB_NAME, null, dbBean.toContentValues());
            Log.e("AiwanzhuDBHelper", "存入:" + dbBean.toString() + "\n    count=" + count);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AiwanzhuDBHelper", "写入发生错误");
        }

    }

    public void deleteData(AiwanzhuDBBean dbBean) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db.isOpen()) {
                // id is the primary key, so this removes at most one row. count is 0 if the row
                // was already gone.
                int count = db.delete(TB_NAME, "id = ?", new String[]{String.valueOf(dbBean.getId())});
                Log.e("AiwanzhuDBHelper", "删除ID:" + dbBean.getId() + "\n    count=" + count);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
