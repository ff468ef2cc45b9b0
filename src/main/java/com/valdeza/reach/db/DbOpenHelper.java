/*
 * Creates and migrates the app's local SQLite schema. It holds CREATE TABLE statements for
 * contacts, invite messages, prefs, robots, four person or certification tables and two post
 * tables, builds them all when a new database is created, and adds columns or tables in steps when
 * an older database is opened. One shared helper, bound to the application context, is handed out
 * by getInstance. closeDB closes the database and clears that helper, so the next getInstance call
 * builds a fresh one. Column names come from the UserDao, SquareDao and PostingDao constants, so
 * changing one of those constants changes the schema built here.
 */
package com.valdeza.reach.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库管理
 *
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    //邀请好友消息表
    private static final String INIVTE_MESSAGE_TABLE_CREATE =
            "CREATE TABLE new_friends_msgs ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "username TEXT, "
                    + "groupid TEXT, "
                    + "groupname TEXT, "
                    + "reason TEXT, "
                    + "status INTEGER, "
                    + "isInviteFromMe INTEGER, "
                    + "unreadMsgCount INTEGER, "
                    + "time TEXT, "
                    + "groupinviter TEXT); ";
    //普通联系人表
    private static final String USERNAME_TABLE_CREATE =
            "CREATE TABLE " + UserDao.TABLE_NAME + " ("
                    + UserDao.COLUMN_NAME_NICK + " TEXT, "
                    + UserDao.COLUMN_NAME_AVATAR + " TEXT, "
                    + UserDao.userid + " TEXT, "
                    + UserDao.companyname + " TEXT, "
                    + UserDao.companyphone + " TEXT, "
                    + UserDao.companyaddress + " TEXT, "
                    + UserDao.companydetailaddress + " TEXT, "
                    + UserDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY);";
    //机器人资料表
    private static final String ROBOT_TABLE_CREATE =
            "CREATE TABLE " + UserDao.ROBOT_TABLE_NAME + " ("
                    + UserDao.ROBOT_COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                    + UserDao.ROBOT_COLUMN_NAME_NICK + " TEXT, "
                    + UserDao.ROBOT_COLUMN_NAME_AVATAR + " TEXT);";

    //附近用户
    private static final String USERNAME_TABLE_CREATE1 =
            "CREATE TABLE " + UserDao.TABLE_NAME1 + " ("
                    + UserDao.COLUMN_NAME_NICK + " TEXT, "
                    + UserDao.COLUMN_NAME_AVATAR + " INTEGER, "
                    + UserDao.time + " TEXT, "
                    + UserDao.state + " TEXT, "
                    + UserDao.phone + " TEXT, "
                    + UserDao.sex + " TEXT, "
                    + UserDao.age + " TEXT, "
                    + UserDao.education + " TEXT, "
                    + UserDao.work + " TEXT, "
                    + UserDao.security + " TEXT, "
                    + UserDao.location + " TEXT, "
                    + UserDao.house + " TEXT, "
                    + UserDao.car + " TEXT, "
                    + UserDao.companydetailaddress + " TEXT, "
                    + UserDao.name + " TEXT PRIMARY KEY);";
    //订单中查询记录
    private static final String USERNAME_TABLE_CREATE2 =
            "CREATE TABLE " + UserDao.TABLE_NAME2 + " ("
                    + UserDao.COLUMN_NAME_NICK + " TEXT, "
                    + UserDao.COLUMN_NAME_AVATAR + " INTEGER, "
                    + UserDao.time + " TEXT, "
                    + UserDao.state + " TEXT, "
                    + UserDao.phone + " TEXT, "
                    + UserDao.sex + " TEXT, "
                    + UserDao.age + " TEXT, "
                    + UserDao.education + " TEXT, "
                    + UserDao.work + " TEXT, "
                    + UserDao.security + " TEXT, "
                    + UserDao.location + " TEXT, "
                    + UserDao.house + " TEXT, "
                    + UserDao.car + " TEXT, "
                    + UserDao.companydetailaddress + " TEXT, "
                    + UserDao.name + " TEXT PRIMARY KEY);";
    //登录后的认证信息
    private static final String USERNAME_TABLE_CREATE3 =
            "CREATE TABLE " + UserDao.TABLE_NAME3 + " ("
                    + UserDao.companyphone + " TEXT, "
                    + UserDao.companyaddress + " TEXT, "
                    + UserDao.companydetailaddress + " TEXT, "
                    + UserDao.COLUMN_NAME_NICK + " TEXT, "
                    + UserDao.companyname + " TEXT PRIMARY KEY);";
    //当日签单
    private static final String USERNAME_TABLE_CREATE4 =
            "CREATE TABLE " + UserDao.TABLE_NAME4 + " ("
                    + UserDao.COLUMN_NAME_NICK + " TEXT, "
                    + UserDao.COLUMN_NAME_AVATAR + " INTEGER, "
                    + UserDao.time + " TEXT, "
                    + UserDao.state + " TEXT, "
                    + UserDao.phone + " TEXT, "
                    + UserDao.sex + " TEXT, "
                    + UserDao.age + " TEXT, "
                    + UserDao.education + " TEXT, "
                    + UserDao.work + " TEXT, "
                    + UserDao.security + " TEXT, "
                    + UserDao.location + " TEXT, "
                    + UserDao.house + " TEXT, "
                    + UserDao.car + " TEXT, "
                    + UserDao.COLUMN_NAME_ID + " TEXT, "
                    + UserDao.companydetailaddress + " TEXT, "
                    + UserDao.name + " TEXT PRIMARY KEY);";
    /**
     * The pref table has two TEXT columns and no key. It is created here for new databases, and
     * again in onUpgrade for databases below version 3.
     */
    private static final String PREF_TABLE_CREATE = "CREATE TABLE "
            + UserDao.PREF_TABLE_NAME + " ("
            + UserDao.COLUMN_NAME_DISABLED_GROUPS + " TEXT, "
            + UserDao.COLUMN_NAME_DISABLED_IDS + " TEXT);";

    //发布的热门话题表
    private static final String SQUARE_TABLE_CREATE = "CREATE TABLE "
            + SquareDao.TABLE_NAME + " ("
            + SquareDao.COLUMN_NAME_AVATAR + " INTEGER, "
            + SquareDao.COLUMN_NAME_NICK + " TEXT, "
            + SquareDao.COLUMN_NAME_CREATE_TIME + " TEXT, "
            + SquareDao.COLUMN_NAME_PHOTO_ONE + " INTEGER, "
            + SquareDao.COLUMN_NAME_PHOTO_TWO + " INTEGER, "
            + SquareDao.COLUMN_NAME_PHOTO_THREE + " INTEGER, "
            + SquareDao.COLUMN_NAME_CONTENT + " TEXT, "
            + SquareDao.COLUMN_NAME_LOC + " TEXT, "
            + SquareDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT);";

    /**
     * The postings table has the same column names as the square table. Here avatar and photo
     * columns are TEXT rather than INTEGER. Rows inserted without an id get the next
     * autoincremented one.
     */
    private static final String POSTING_TABLE_CREATE = "CREATE TABLE "
            + PostingDao.TABLE_NAME + " ("
            + PostingDao.COLUMN_NAME_AVATAR + " TEXT, "
            + PostingDao.COLUMN_NAME_NICK + " TEXT, "
            + PostingDao.COLUMN_NAME_CREATE_TIME + " TEXT, "
            + PostingDao.COLUMN_NAME_PHOTO_ONE + " TEXT, "
            + PostingDao.COLUMN_NAME_PHOTO_TWO + " TEXT, "
            + PostingDao.COLUMN_NAME_PHOTO_THREE + " TEXT, "
            + PostingDao.COLUMN_NAME_CONTENT + " TEXT, "
            + PostingDao.COLUMN_NAME_LOC + " TEXT, "
            + PostingDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT);";

    /**
     * SQLiteOpenHelper compares this value with the version stored in the file. If the stored
     * version is lower, onUpgrade runs with the old number; for example, a version-4 file runs
     * only the <5 and <6 steps. Raising this value needs a matching step in onUpgrade.
     */
    private static final int DATABASE_VERSION = 6;

    /**
     * Process-wide helper. getInstance creates it on first use and closeDB sets it back to null.
     */
    private static DbOpenHelper instance;

    /**
     * The constructor is private, so helpers are only built through getInstance.
     */
    private DbOpenHelper(Context context) {
        // A null factory means the default cursor type. The file name is fixed and does not depend
        // on the user.
        super(context, getUserDatabaseName(), null, DATABASE_VERSION);
    }

    public static DbOpenHelper getInstance(Context context) {
        // Keeping the application context means the static field does not hold on to the caller's
        // Activity or Service.
        if (instance == null)
            instance = new DbOpenHelper(context.getApplicationContext());

        return instance;
    }

    /**
     * Runs only when the database file has no schema yet. It builds every table in its latest
     * layout, so a new install never goes through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No table references another, so the order of these statements doesn't matter. Each one
        // fails if its table already exists.
        db.execSQL(USERNAME_TABLE_CREATE);
        db.execSQL(INIVTE_MESSAGE_TABLE_CREATE);
        db.execSQL(PREF_TABLE_CREATE);
        db.execSQL(ROBOT_TABLE_CREATE);
        db.execSQL(USERNAME_TABLE_CREATE1);
        db.execSQL(USERNAME_TABLE_CREATE2);
        db.execSQL(USERNAME_TABLE_CREATE3);
        db.execSQL(USERNAME_TABLE_CREATE4);
        db.execSQL(SQUARE_TABLE_CREATE);
        db.execSQL(POSTING_TABLE_CREATE);
    }

    /**
     * The checks are separate ifs, not else-if, so the steps add up. A version-1 database runs all
     * five in order (avatar column, pref, robots, unreadMsgCount, groupinviter) and ends at the
     * version-6 layout.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            // Adds the avatar column to the uers table. Existing rows get NULL in it.
            db.execSQL("ALTER TABLE " + UserDao.TABLE_NAME + " ADD COLUMN " +
                    UserDao.COLUMN_NAME_AVATAR + " TEXT ;");
        }
        if (oldVersion < 3) {
            // Version 3 introduced the pref table.
            db.execSQL(PREF_TABLE_CREATE);
        }
        if (oldVersion < 4) {
            // Version 4 introduced the robots table.
            db.execSQL(ROBOT_TABLE_CREATE);
        }
        if (oldVersion < 5) {
            // Existing invite rows get NULL for unreadMsgCount.
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN " +
                    "unreadMsgCount INTEGER ;");
        }
        if (oldVersion < 6) {
            // The last step, matching DATABASE_VERSION 6.
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN " +
                    "groupinviter TEXT;");
        }
    }

    /**
     * Acts on the static instance, not on this. Opening or closing errors are printed and
     * swallowed, and the instance is cleared either way.
     */
    public void closeDB() {
        if (instance != null) {
            try {
                // getWritableDatabase opens the database if it isn't open yet, so the database is
                // reopened just to be closed.
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field makes the next getInstance call build a new helper.
            instance = null;
        }
    }

    private static String getUserDatabaseName() {
        // The same file name is used for every account on the device.
        return "_demo.db";
    }
}
