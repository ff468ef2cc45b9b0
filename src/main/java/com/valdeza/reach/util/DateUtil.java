/*
 * Formats and parses dates in fixed patterns with SimpleDateFormat and Calendar, using the default
 * locale and time zone. The ThreadLocal formatters give each thread its own instance for the
 * patterns used most, while the other helpers build a new formatter on every call. Parsing helpers
 * catch the exception, print its stack trace and fall back to a default: the current time, or an
 * empty string in getValidityString. Several string helpers chain through one parser: getWeek,
 * getYMM and getYM go through getStringToDate, getYMD goes through parseStrInSec2, and
 * getValidityString reformats through timeStampToYMD.
 */
package com.valdeza.reach.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	public static final String PATTERN = "yyyy-MM-ddHH:mm:ss";
	public static final String PATTERN_ = "yyyyMMdd";

	public static final String PATTERN_1 = "yyyy-MM-dd HH:mm:ss";
	public static final String PATTERN_2 = "yyyy年MM月dd日 HH:mm";
	public static final String PATTERN_3 = "yyyy-MM-dd";
	public static final String PATTERN_4 = "yyyy年MM月dd日";

	/**
	 * SimpleDateFormat keeps a mutable Calendar inside, so one instance shared across threads can
	 * mix up fields during format or parse; each ThreadLocal lazily creates one formatter per
	 * thread on its first get().
	 */
	private static ThreadLocal<DateFormat> DF_IN_DAY_DDMM = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat("MM-dd", Locale.getDefault());
		}
	};

	private static ThreadLocal<DateFormat> DF_IN_DAY = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat(PATTERN_, Locale.getDefault());
		}
	};

	private static ThreadLocal<DateFormat> DF_IN_DAY_1 = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat(PATTERN_3, Locale.getDefault());
		}
	};

	private static ThreadLocal<DateFormat> DF_IN_SEC_SIGN = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat(PATTERN_1, Locale.getDefault());
		}
	};

	private static ThreadLocal<DateFormat> DF_IN_SEC_SIGN3 = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		}
	};

	private static ThreadLocal<DateFormat> DF_IN_HOUR_MIN = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat("HH:mm", Locale.getDefault());
		}
	};

	/**
	 * 根据dateFormat of yyyy-MM-dd HH:mm:ss格式化当前时间返回String
	 *
	 * @return 格式化后的时间
	 */
	public static String getCurrentDateString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}

	/**
	 * 根据dateFormat of yyyy年MM月dd日 格式化当前时间返回String
	 *
	 * @return 格式化后的时间
	 */
	public static String getCurrentDateString1() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(new Date());
	}

	/**
	 * 获取当前日期
	 *
	 * @return 当前日期
	 */
	public static Date getCurrentDate() {
		// Formatting and then parsing with a date-only pattern drops the time of day, giving
		// midnight today in the default time zone; if parsing fails, the full current time is
		// returned instead.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = sdf.format(new Date());
		try {
			return sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return new Date();
	}

	/**
	 * 根据dateFormat of yyyyMMdd获取版本
	 */
	public static String getVersion() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(new Date());
	}

	public static String getTimeStrInDay3(Date date) {
		return DF_IN_DAY_DDMM.get().format(date);
	}

	public static String getTimeStrInDay(Date date) {
		return DF_IN_DAY.get().format(date);
	}

	/**
	 * Input must match "yyyy/MM/dd HH:mm:ss" and is returned as yyyy-MM-dd; input that does not
	 * parse yields "".
	 */
	public static String getValidityString(String sourceDate) {
		Date time;
		try {
			time = DF_IN_SEC_SIGN3.get().parse(sourceDate);
			return timeStampToYMD(time.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * On failure the calendar keeps the current time from Calendar.getInstance(), so a caller
	 * cannot tell a bad string from one that parsed to now.
	 */
	public static Calendar parseStrInSec2(String strTime) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(DF_IN_SEC_SIGN.get().parse(strTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * Same fallback as parseStrInSec2, but the pattern is date only, so a parsed result has its
	 * time fields at midnight.
	 */
	public static Calendar parseStrInSec3(String strTime) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(DF_IN_DAY_1.get().parse(strTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * Hands out the calling thread's own instance, which timeStampToHHMM also uses; a caller that
	 * changes its pattern or time zone changes later results on that thread.
	 */
	public static DateFormat getDateFormatInHourMin() {
		return DF_IN_HOUR_MIN.get();
	}

	public static String timeStampToYMD(long time) {

		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	public static String timeStampToYMD(long time, String sign) {

		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(sign);
		return sdf.format(date);
	}

	public static String timeStampToY(long time) {

		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		return sdf.format(date);
	}

	public static String timeStampToHHMM(long time) {

		Date date = new Date(time);
		return DF_IN_HOUR_MIN.get().format(date);
	}

	public static String timeStampToDate2(long time) {

		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(time);
		// Calendar.MONTH is zero-based, hence the +1; no field is zero-padded, so month 3 and day
		// 5 print as "-3-5".
		return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 毫秒转为 mm:ss 格式的时间字符串
	 *
	 * @param time 毫秒数
	 */
	public static String changeTimeToMMss(int time) {

		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
		// The int is boxed and taken as epoch milliseconds, so 75000 gives "01:15" when the zone
		// offset is a whole number of hours; whole hours are not shown, so 3675000 also gives
		// "01:15".
		return sdf.format(time);

	}

	public static Date getStringToDate(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Stays the current time when parsing fails, so callers get today rather than null.
		Date date = new Date();
		try {
			date = sdf.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	public static String dateToString(Date date) {

		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_1);
		return sdf.format(date);
	}

	public static String dateToString1(Date date) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(date);
	}

	/**
	 * 毫秒时间戳转换时间，如yyyy年MM月
	 */
	public static String secondsToString(long seconds) {
		// The argument goes to Date unchanged, so it is read as epoch milliseconds.
		Date date = new Date(seconds);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
		return sdf.format(date);
	}

	/**
	 * 判断两个日期是否是同一天
	 */

	public static boolean isSameDate(Date date1, Date date2) {

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		// Year, month and day of month are compared in the default time zone, and each check runs
		// only when the previous one holds.
		boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
		boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
		return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 返回两个日期的年内天序号之差
	 */
	public static int daysOfTwo(Date date1, Date date2) {

		// Only DAY_OF_YEAR is compared, so day 10 and day 45 give 35, and the result is negative
		// when date2 has the lower day number.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date1);
		int day1 = cal.get(Calendar.DAY_OF_YEAR);
		cal.setTime(date2);
		int day2 = cal.get(Calendar.DAY_OF_YEAR);
		return (day2 - day1);
	}

	/***
	 * 根据时间字符串获取时间是星期几
	 */
	public static String getWeek(String date) {

		Date d = getStringToDate(date);

		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; a string that does not parse falls
		// back to today through getStringToDate, so today's weekday is returned.
		switch (cal.get(Calendar.DAY_OF_WEEK)) {

			case 1:
				return "星期日";

			case 2:
				return "星期一";

			case 3:
				return "星期二";

			case 4:
				return "星期三";

			case 5:
				return "星期四";

			case 6:
				return "星期五";

			case 7:
				return "星期六";
		}

		return "";
	}

	public static String getYMD(String stringDate) {

		// Expects "yyyy-MM-dd HH:mm:ss"; a string that does not parse formats the current date.
		Calendar calendar = parseStrInSec2(stringDate);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

		return sdf.format(calendar.getTime());
	}

	public static String getYMM(String dateString) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(getStringToDate(dateString));
	}

	public static String getYM(String dateString) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(getStringToDate(dateString));

		// The month is unpadded and shifted from zero-based, so month index 2 gives "-3".
		return cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1);
	}

	/**
	 * 返回距离当前时间的前/后多少天、周、月或年
	 */
	public static String getNumDayText(long numDay) {

		// Zero is the only input that gives the same-day text; every other value gets a direction
		// prefix from its sign and a count.
		if (numDay == 0) {

			return "当天";
		}

		StringBuilder sb = new StringBuilder();
		if (numDay > 0) {

			sb.append("后");
		} else {

			sb.append("前");
		}

		long num = Math.abs(numDay);
		// The magnitude picks the unit with integer division: 20 gives 2 weeks, 45 gives 1 month,
		// 800 gives 2 years, and -3 gives the "before" prefix with 3 days.
		if (num < 7) {

			sb.append(num + "天");
		} else if (num < 30) {

			sb.append((int) (num / 7) + "周");
		} else if (num < 365) {

			sb.append((int) (num / 30) + "月");
		} else {

			sb.append((int) (num / 365) + "年");
		}

		return sb.toString();
	}

}
