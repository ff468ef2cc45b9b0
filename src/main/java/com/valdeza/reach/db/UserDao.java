/*
 * Table and column names for the uers, robots, pref, listuser, orderlist, certification and
 * todayorder tables. DbOpenHelper uses them to build the schema and DemoDBManager uses them to
 * read and write rows. Several constants are shared across tables: for example, name, time and the
 * rest of that group are columns in listuser, orderlist and todayorder alike. Changing one
 * constant renames that column in every table that uses it.
 */
package com.valdeza.reach.db;

import android.content.Context;

/**
 * 联系人等表的表名与列名常量
 */
public class UserDao {
	//登录成功
	public static final String TABLE_NAME = "uers";
	/**
	 * The primary key of uers, which deleteContact matches on. todayorder has a plain column with
	 * this same name, where the user phone is stored.
	 */
	public static final String COLUMN_NAME_ID = "username";
	public static final String COLUMN_NAME_NICK = "nick";
	/**
	 * TEXT in uers but INTEGER in listuser, orderlist and todayorder.
	 */
	public static final String COLUMN_NAME_AVATAR = "avatar";
	public static final String userid = "userid";
	public static final String companyname = "companyname";
	public static final String companyphone = "companyphone";
	public static final String companyaddress = "companyaddress";
	public static final String companydetailaddress = "companydetailaddress";
	
	//机器人表
	public static final String ROBOT_TABLE_NAME = "robots";
    /**
     * The robot constants have the same values as the uers ones, so both tables share column
     * names.
     */
    public static final String ROBOT_COLUMN_NAME_ID = "username";
    public static final String ROBOT_COLUMN_NAME_NICK = "nick";
    public static final String ROBOT_COLUMN_NAME_AVATAR = "avatar";
    
    
	//黑名单表
	public static final String PREF_TABLE_NAME = "pref";
	public static final String COLUMN_NAME_DISABLED_GROUPS = "disabled_groups";
    public static final String COLUMN_NAME_DISABLED_IDS = "disabled_ids";

    
  //附近用户
  	public static final String TABLE_NAME1 = "listuser";
  	/**
  	 * Primary key of listuser, orderlist and todayorder, so a save with duplicate names keeps only
  	 * the last one.
  	 */
  	public static final String name = "name";
  	public static final String time = "time";
  	public static final String state = "state";
  	public static final String phone = "phone";
  	public static final String sex = "sex";
  	public static final String age = "age";
  	public static final String education = "education";
  	public static final String work = "work";
  	public static final String security = "security";
  	public static final String location = "location";
  	public static final String house = "house";
  	public static final String car = "car";

    
  //订单中查询
  	public static final String TABLE_NAME2 = "orderlist";
  	
  //认证信息
  	public static final String TABLE_NAME3 = "certification";
  	
  //当日签单
  	public static final String TABLE_NAME4 = "todayorder";

	/**
	 * The constructor keeps nothing; only the constants are used.
	 */
	public UserDao(Context context)
	{

	}
}
