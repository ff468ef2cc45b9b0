/*
 * Stores and loads the three person lists (listuser, orderlist, todayorder) and deletes contacts
 * from the uers table, using the shared DbOpenHelper. Each save method empties its table and then
 * writes the given list row by row. Each get method reads the whole table back into new
 * HomeInfoModel objects. The public methods are synchronized on the single manager, so calls made
 * through getInstance run one at a time. A save and its matching get must use the same columns.
 * Only the today list also carries userphone, which it stores in the username column.
 */
package com.valdeza.reach.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valdeza.reach.model.HomeInfoModel;

import java.util.ArrayList;
import java.util.List;

public class DemoDBManager {
    /**
     * Static field assigned from the constructor. Only the first context passed to getInstance is
     * ever kept.
     */
    static private Context context;
    static private DemoDBManager dbMgr;
    /**
     * Shared helper from DbOpenHelper.getInstance, which itself keeps only the application
     * context.
     */
    private DbOpenHelper dbHelper;

    private DemoDBManager(Context context) {
        this.context = context;
        dbHelper = DbOpenHelper.getInstance(this.context);
    }

    /**
     * Lazily builds the single manager. The ctx argument of later calls is ignored.
     */
    static synchronized public DemoDBManager getInstance(Context ctx) {
        if (dbMgr == null) {
            dbMgr = new DemoDBManager(ctx);
        }
        return dbMgr;
    }

    //保存附近用户列表
    synchronized public void saveHomeList(List<HomeInfoModel> list) {
        // Opens the database for writing, creating or upgrading it through DbOpenHelper if needed.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Deleting every row first makes the table match the list exactly. An empty list
            // leaves the table empty. A null list throws at list.size() after the rows are already
            // gone.
            db.delete(UserDao.TABLE_NAME1, null, null);
            for (int i = 0; i < list.size(); i++) {
                ContentValues values = new ContentValues();
                // Nick and companydetailaddress are never set, so those columns stay NULL.
                values.put(UserDao.COLUMN_NAME_AVATAR, list.get(i).getAvator());
                values.put(UserDao.name, list.get(i).getName());
                values.put(UserDao.time, list.get(i).getTime());
                values.put(UserDao.state, list.get(i).getState());
                values.put(UserDao.phone, list.get(i).getPhone());
                values.put(UserDao.sex, list.get(i).getSex());
                values.put(UserDao.age, list.get(i).getAge());
                values.put(UserDao.education, list.get(i).getEducation());
                values.put(UserDao.work, list.get(i).getWork());
                values.put(UserDao.location, list.get(i).getLocation());
                values.put(UserDao.security, list.get(i).getSecurity());
                values.put(UserDao.house, list.get(i).getHouse());
                values.put(UserDao.car, list.get(i).getCar());
                // replace works as INSERT OR REPLACE on the name primary key. If a list of three
                // has two entries named "A", the later one overwrites the earlier and two rows
                // remain.
                db.replace(UserDao.TABLE_NAME1, null, values);
            }
        }

    }

    //保存订单中查询列表
    synchronized public void saveOrderList(List<HomeInfoModel> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            // Same wipe-then-write pattern as saveHomeList, on the orderlist table.
            db.delete(UserDao.TABLE_NAME2, null, null);
            for (int i = 0; i < list.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(UserDao.name, list.get(i).getName());
                values.put(UserDao.COLUMN_NAME_AVATAR, list.get(i).getAvator());
                values.put(UserDao.time, list.get(i).getTime());
                values.put(UserDao.state, list.get(i).getState());
                values.put(UserDao.phone, list.get(i).getPhone());
                values.put(UserDao.sex, list.get(i).getSex());
                values.put(UserDao.age, list.get(i).getAge());
                values.put(UserDao.education, list.get(i).getEducation());
                values.put(UserDao.work, list.get(i).getWork());
                values.put(UserDao.location, list.get(i).getLocation());
                values.put(UserDao.security, list.get(i).getSecurity());
                values.put(UserDao.house, list.get(i).getHouse());
                values.put(UserDao.car, list.get(i).getCar());
                // Duplicate names collapse to the last entry, because name is the primary key here
                // too.
                db.replace(UserDao.TABLE_NAME2, null, values);
            }
        }

    }

    //保存订单中当日签单列表
    synchronized public void savetodayList(List<HomeInfoModel> list) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            // Same pattern on the todayorder table, which has one extra column.
            db.delete(UserDao.TABLE_NAME4, null, null);
            for (int i = 0; i < list.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(UserDao.name, list.get(i).getName());
                values.put(UserDao.COLUMN_NAME_AVATAR, list.get(i).getAvator());
                values.put(UserDao.time, list.get(i).getTime());
                values.put(UserDao.state, list.get(i).getState());
                values.put(UserDao.phone, list.get(i).getPhone());
                values.put(UserDao.sex, list.get(i).getSex());
                values.put(UserDao.age, list.get(i).getAge());
                values.put(UserDao.education, list.get(i).getEducation());
                values.put(UserDao.work, list.get(i).getWork());
                values.put(UserDao.location, list.get(i).getLocation());
                values.put(UserDao.security, list.get(i).getSecurity());
                values.put(UserDao.house, list.get(i).getHouse());
                values.put(UserDao.car, list.get(i).getCar());
                // The user phone goes into the username column (COLUMN_NAME_ID). getTodayList
                // reads it back from there with setUserphone.
                values.put(UserDao.COLUMN_NAME_ID, list.get(i).getUserphone());
                db.replace(UserDao.TABLE_NAME4, null, values);
            }
        }

    }

    //获取订单中查询记录列表
    synchronized public List<HomeInfoModel> getOrderList() {
        // Returns an empty list if the database isn't open or the table has no rows.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<HomeInfoModel> list = new ArrayList<>();
        if (db.isOpen()) {
            // There is no ORDER BY, so rows come back in whatever order SQLite returns them, not
            // the order they were saved.
            Cursor cursor = db.rawQuery("select * from " + UserDao.TABLE_NAME2, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(UserDao.name));
                String time = cursor.getString(cursor.getColumnIndex(UserDao.time));
                String state = cursor.getString(cursor.getColumnIndex(UserDao.state));
                String phone = cursor.getString(cursor.getColumnIndex(UserDao.phone));
                String sex = cursor.getString(cursor.getColumnIndex(UserDao.sex));
                String age = cursor.getString(cursor.getColumnIndex(UserDao.age));
                String education = cursor.getString(cursor.getColumnIndex(UserDao.education));
                String work = cursor.getString(cursor.getColumnIndex(UserDao.work));
                String security = cursor.getString(cursor.getColumnIndex(UserDao.security));
                String location = cursor.getString(cursor.getColumnIndex(UserDao.location));
                String house = cursor.getString(cursor.getColumnIndex(UserDao.house));
                String car = cursor.getString(cursor.getColumnIndex(UserDao.car));
                // The avatar column is declared INTEGER, so it is read with getInt.
                int avator = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_AVATAR));
                HomeInfoModel entry = new HomeInfoModel();
                entry.setName(name);
                entry.setTime(time);
                entry.setState(state);
                entry.setAvator(avator);
                entry.setPhone(phone);
                entry.setSex(sex);
                entry.setAge(age);
                entry.setEducation(education);
                entry.setWork(work);
                entry.setSecurity(security);
                entry.setLocation(location);
                entry.setHouse(house);
                entry.setCar(car);
                list.add(entry);
            }
            // Closing the cursor frees its resources. It is only reached if the loop doesn't
            // throw.
            cursor.close();
        }

        return list;
    }

    //获取订单中当日签单列表
    synchronized public List<HomeInfoModel> getTodayList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<HomeInfoModel> list = new ArrayList<>();
        if (db.isOpen()) {
            // Reads the todayorder table. Its column set differs from orderlist only by the
            // username column.
            Cursor cursor = db.rawQuery("select * from " + UserDao.TABLE_NAME4, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(UserDao.name));
                String time = cursor.getString(cursor.getColumnIndex(UserDao.time));
                String state = cursor.getString(cursor.getColumnIndex(UserDao.state));
                String phone = cursor.getString(cursor.getColumnIndex(UserDao.phone));
                String sex = cursor.getString(cursor.getColumnIndex(UserDao.sex));
                String age = cursor.getString(cursor.getColumnIndex(UserDao.age));
                String education = cursor.getString(cursor.getColumnIndex(UserDao.education));
                String work = cursor.getString(cursor.getColumnIndex(UserDao.work));
                String security = cursor.getString(cursor.getColumnIndex(UserDao.security));
                String location = cursor.getString(cursor.getColumnIndex(UserDao.location));
                String house = cursor.getString(cursor.getColumnIndex(UserDao.house));
                String car = cursor.getString(cursor.getColumnIndex(UserDao.car));
                // Reads back the phone that savetodayList stored under the username column.
                String userphone = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_ID));

                int avator = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_AVATAR));
                HomeInfoModel entry = new HomeInfoModel();
                entry.setName(name);
                entry.setTime(time);
                entry.setState(state);
                entry.setAvator(avator);
                entry.setPhone(phone);
                entry.setSex(sex);
                entry.setAge(age);
                entry.setEducation(education);
                entry.setWork(work);
                entry.setSecurity(security);
                entry.setLocation(location);
                entry.setHouse(house);
                entry.setCar(car);
                entry.setUserphone(userphone);

                list.add(entry);
            }
            cursor.close();
        }

        return list;
    }

    //获取附近用户列表
    synchronized public List<HomeInfoModel> getHomeList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<HomeInfoModel> list = new ArrayList<>();
        if (db.isOpen()) {
            // Like the other reads, there is no ORDER BY, so row order is whatever SQLite returns.
            Cursor cursor = db.rawQuery("select * from " + UserDao.TABLE_NAME1, null);
            while (cursor.moveToNext()) {
                int avatar = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_AVATAR));
                String name = cursor.getString(cursor.getColumnIndex(UserDao.name));
                String time = cursor.getString(cursor.getColumnIndex(UserDao.time));
                String state = cursor.getString(cursor.getColumnIndex(UserDao.state));
                String phone = cursor.getString(cursor.getColumnIndex(UserDao.phone));
                String sex = cursor.getString(cursor.getColumnIndex(UserDao.sex));
                String age = cursor.getString(cursor.getColumnIndex(UserDao.age));
                String education = cursor.getString(cursor.getColumnIndex(UserDao.education));
                String work = cursor.getString(cursor.getColumnIndex(UserDao.work));
                String security = cursor.getString(cursor.getColumnIndex(UserDao.security));
                String location = cursor.getString(cursor.getColumnIndex(UserDao.location));
                String house = cursor.getString(cursor.getColumnIndex(UserDao.house));
                String car = cursor.getString(cursor.getColumnIndex(UserDao.car));
                HomeInfoModel entry = new HomeInfoModel();
                entry.setAvator(avatar);
                entry.setName(name);
                entry.setTime(time);
                entry.setState(state);
                entry.setPhone(phone);
                entry.setSex(sex);
                entry.setAge(age);
                entry.setEducation(education);
                entry.setWork(work);
                entry.setSecurity(security);
                entry.setLocation(location);
                entry.setHouse(house);
                entry.setCar(car);
                list.add(entry);
            }
            cursor.close();
        }
        // Empty when the database isn't open or the table is empty; never null.
        return list;
    }

    /**
     * 删除联系人
     *
     * @param username
     */
    synchronized public void deleteContact(String username) {
        // Deletes from the uers table by its username primary key, so at most one row matches. A
        // name with no match deletes nothing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Binding the name as an argument keeps quotes in it from breaking the SQL.
            db.delete(UserDao.TABLE_NAME, UserDao.COLUMN_NAME_ID + " = ?", new String[]{username});
        }
    }

}
