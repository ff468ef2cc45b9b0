/*
 * Table and column names for the square table. The column names match PostingDao's, so only the
 * table name tells the two apart.
 */
package com.valdeza.reach.db;

import android.content.Context;

public class SquareDao {
	public static final String TABLE_NAME = "square";
	
	public static final String COLUMN_NAME_ID = "id";						//自增长ID
	
	/**
	 * Declared INTEGER in the square table, as are the three photo columns.
	 */
	public static final String COLUMN_NAME_AVATAR = "avatar";						//发布者头像
	public static final String COLUMN_NAME_NICK = "nick";							//发布者昵称
	public static final String COLUMN_NAME_CREATE_TIME = "create_time";			//发布时间
	public static final String COLUMN_NAME_PHOTO_ONE = "photo_one";				//第一张图片
	public static final String COLUMN_NAME_PHOTO_TWO = "photo_two";				//第二张图片
	public static final String COLUMN_NAME_PHOTO_THREE = "photo_three";			//第三张图片
	public static final String COLUMN_NAME_CONTENT = "content";					//话题内容
	public static final String COLUMN_NAME_LOC = "loc";							//发布地点
	
	/**
	 * The constructor keeps nothing; only the constants are used.
	 */
	public SquareDao(Context context)
	{
		
	}
}
