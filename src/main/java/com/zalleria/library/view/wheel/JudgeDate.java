/*
 * Static date helpers built on Calendar, GregorianCalendar and SimpleDateFormat. They number
 * weekdays, find Monday-started week bounds and week numbers, shift today by a count of days to a
 * target weekday and format it as text, classify a booking time string against the current clock,
 * and render durations as text. Nearly every method makes a new Calendar and formatter per call
 * and reads the system clock, so results depend on the current moment and the default time zone.
 * The shared state is the lazily created single instance with its weeks counter, and the static
 * format field that dayForWeek overwrites. getMondayPlus, returnDate, getTransTime and isInDate
 * are the building blocks the other methods call.
 */
package com.zalleria.library.view.wheel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 用于计算当天具体在使用周类的第几天
 */
public class JudgeDate {
	/**
	 * Minute-precision pattern used to format results and to parse the booking strings passed to
	 * the classification methods.
	 */
	public static final String strDateFomat = "yyyy-MM-dd HH:mm";
	/**
	 * The trailing space lets a time part be appended directly to build a full pattern, as in
	 * getNextMondayBuiness and justAirDateMiddle.
	 */
	public static final String strDayDateFomat = "yyyy-MM-dd ";
	/**
	 * Replaced on every dayForWeek call and shared by all callers of that method.
	 */
	private static SimpleDateFormat format;
	/**
	 * Per-instance counter, incremented once per getNextSunday call on the shared instance.
	 */
	int weeks = 0;
	private static JudgeDate judgeDate;
	private JudgeDate(){
	}
	
	/**
	 * A static accessor, so callers need no JudgeDate beforehand. It caches one shared instance in a
	 * static field on first use.
	 */
	public static JudgeDate getJudgeDateInstance(){
		
		if(judgeDate==null){
			judgeDate = new JudgeDate();
		}
		return judgeDate;
	}
	

	/**
	 * 一周的七天，数字转换由“星期一”――－》1，“星期二”－－－》2..
	 * 依此类推
	 * @param mDate
	 * @param strFomat
	 * @return
	 * @throws Exception
	 */
	public static int dayForWeek(String mDate,String strFomat) throws Exception {
		// A string that does not match strFomat makes parse throw, and the exception propagates to
		// the caller.
		format = new SimpleDateFormat(strFomat);
		Calendar c = Calendar.getInstance();
		c.setTime(format.parse(mDate));
		int dayForWeek = 0;
		// Calendar numbers Sunday as 1 and Monday as 2, so Sunday maps to 7 and every other day
		// drops by one (Wednesday 4 becomes 3).
		if(c.get(Calendar.DAY_OF_WEEK) == 1){
			dayForWeek = 7;
		}else{
			dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		}
		return dayForWeek;
	}
	/**
	 * 描述：当前时间是第几周.
	 *
	 * @param date
	 *            时间
	 * @return 当前时间属于某年的第几周
	 */
	public static int getWeekOfYear(Date date) {
		Calendar c = new GregorianCalendar();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		// With Monday first and seven minimal days, week 1 is the first full Monday-to-Sunday
		// week, so days before the first Monday count in the previous year's last week.
		c.setMinimalDaysInFirstWeek(7);
		c.setTime(date);
		return c.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 描述：获取某年最大周 数.
	 * 
	 * @param year
	 *            the year
	 * @return the int
	 */
	public static int getMaxWeekNumOfYear(int year) {
		Calendar c = new GregorianCalendar();
		// Under those week rules Dec 31 always stays in its own year's last week, so this yields
		// 52 or 53.
		c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);

		return getWeekOfYear(c.getTime());
	}

	/**
	 * 某年某周的第一天.
	 *
	 * @param year
	 *            the year
	 * @param week
	 *            the week
	 * @return the first day of week
	 */
	public static Date getFirstDayOfWeek(int year, int week) {
		Calendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		// Only year, month and date are set, so the current time of day carries over into the
		// result.
		c.set(Calendar.DATE, 1);

		Calendar cal = (GregorianCalendar) c.clone();
		// Week 0 lands on Jan 1 itself, so it resolves to the Monday of the week containing Jan 1.
		cal.add(Calendar.DATE, week * 7);

		return getFirstDayOfWeek(cal.getTime());
	}

	/**
	 * 某年某周的最后一天.
	 *
	 * @param year
	 *            the year
	 * @param week
	 *            the week
	 * @return the last day of week
	 */
	public static Date getLastDayOfWeek(int year, int week) {
		Calendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		c.set(Calendar.DATE, 1);

		Calendar cal = (GregorianCalendar) c.clone();
		// As in getFirstDayOfWeek(int, int), but this resolves to the Sunday that ends the shifted
		// week.
		cal.add(Calendar.DATE, week * 7);

		return getLastDayOfWeek(cal.getTime());
	}

	/**
	 * Gets the first day of week.
	 *
	 * @param date
	 *            the date
	 * @return the first day of week
	 */
	public static Date getFirstDayOfWeek(Date date) {
		Calendar c = new GregorianCalendar();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.setTime(date);
		// With Monday as first day, setting DAY_OF_WEEK moves within the Monday-started week and
		// keeps the time of day, so a Sunday input goes back six days.
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // Monday
		return c.getTime();
	}

	/**
	 * Gets the last day of week.
	 *
	 * @param date
	 *            the date
	 * @return the last day of week
	 */
	public static Date getLastDayOfWeek(Date date) {
		Calendar c = new GregorianCalendar();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.setTime(date);
		// MONDAY + 6 is 8, past Saturday's 7; the default lenient calendar rolls it to the
		// following Sunday, the last day of the Monday-started week.
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // Sunday
		return c.getTime();
	}

	/**
	 * 取得当前日期所在周的第一天.
	 *
	 * @return the first day of week
	 */
	public static Date getFirstDayOfWeek() {
		Calendar c = new GregorianCalendar();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.setTime(new Date());
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // Monday
		return c.getTime();
	}

	/**
	 * 取得当前日期所在周的最后一天.
	 *
	 * @return the last day of week
	 */
	public static Date getLastDayOfWeek() {
		Calendar c = new GregorianCalendar();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.setTime(new Date());
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // Sunday
		return c.getTime();
	}

	/**
	 * 描述：获取当前日期到本周一相差的天数.
	 *
	 * @return the monday plus
	 */
	public static int getMondayPlus() {
		Calendar instance = Calendar.getInstance();
		int days = instance.get(Calendar.DAY_OF_WEEK);
		// Sunday (1) is six days after Monday; other days give 2 - days, e.g. Wednesday (4) gives
		// -2 and Monday gives 0.
		if (days == 1) {
			return -6;
		} else {
			return 2 - days;
		}
	}

	/**
	 * 返回当前日期后推add天再加6天的日期
	 */
	public String getNextSunday(int add) {
		++weeks;
		GregorianCalendar gc = new GregorianCalendar();
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, add);
		
		System.out.println("=="+calendar.getTime());
		
		// Only the date is copied from the shifted calendar, so gc keeps the current hour and
		// minute.
		gc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		
		// With add = 0 this is six days after today, at the current time of day.
		gc.add(Calendar.DAY_OF_MONTH, 6);
		
		Date gcDate = gc.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFomat);
		return sdf.format(gcDate);
	}

	public static String getNextMonday(int add) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, add);
		//只保留日期，时分取当前时间
		GregorianCalendar gc = new GregorianCalendar();
		gc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		Date day = gc.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFomat);
		return sdf.format(day);
	}
	/**
	 * 返回延期周租，最大延期时间（后推add天所在周的周一,返回2015-08-16 09:00格式）
	 * @param add
	 * @return
	 */
	public static String getNextMondayBuiness(int add) {
		// The offset comes from today's weekday and is added to today plus add; on a Wednesday
		// with add = 7 that is 7 - 2 = 5 days ahead, next week's Monday.
		int mondayPlus = getMondayPlus();
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, add);
		GregorianCalendar gc = new GregorianCalendar();
		gc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		gc.add(Calendar.DAY_OF_MONTH, mondayPlus);
		Date monday = gc.getTime();
		Date nowDate = new Date();
		//"09:00"不含格式字母，按原样输出
		String nextHourFormat = "09:00";
		SimpleDateFormat sdf_nextHour = new SimpleDateFormat(nextHourFormat);
		nextHourFormat = sdf_nextHour.format(nowDate);
		// Because the time part is literal text, the pattern prints the Monday's date followed by
		// a fixed 09:00.
		String nextWeekFormat = strDayDateFomat + nextHourFormat;
		SimpleDateFormat sdf = new SimpleDateFormat(nextWeekFormat);
		return sdf.format(monday);
	}
	/**
	 * 返回延期周租，最大延期时间（后推add天所在周的周一,返回2015-08-16 格式）
	 * @param add
	 * @return
	 */
	public static String getNextMondayBuinessNoHour(int add) {
		int mondayPlus = getMondayPlus();
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, add);
		GregorianCalendar gc = new GregorianCalendar();
		gc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		// Same date arithmetic as getNextMondayBuiness, but only the date part is formatted.
		gc.add(Calendar.DAY_OF_MONTH, mondayPlus);
		Date monday = gc.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(strDayDateFomat);
		return sdf.format(monday);
	}
	/**
	 * 获取日期的后add天的日期
	 * @param add 后推的天数
	 * @param pattern 日期格式
	 * @return
	 */
	public static String returnDate(int add,String pattern){
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, add);
		// pattern must be a valid SimpleDateFormat pattern; justAirDateMiddle also uses the output
		// of this method as a pattern.
		SimpleDateFormat sdf_nextCalendar = new SimpleDateFormat(pattern);
		return  sdf_nextCalendar.format(calendar.getTime());
	}
	/**
	 * 返回延期天租，最大延期时间（后推add天所在周的周五,返回2015-08-16格式）
	 * @param add
	 *    输入添加几天的时间start 
	 * @return
	 */
	public static String getNextFiveBuiness(int add) {
		//获取一周七天的推算剩余天数，添加到4(周五)
		int fridayPlus = getMondayPlus()+4;
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, add);
		GregorianCalendar gc = new GregorianCalendar();
		gc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		// Friday is four days after Monday; on a Wednesday the offset is -2 + 4 = 2, giving today
		// plus add plus 2 days.
		gc.add(Calendar.DAY_OF_MONTH, fridayPlus);
		Date friday = gc.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(strDayDateFomat);
		return sdf.format(friday);
	}
	/**
	 * 将时间戳格式化为时间字符串
	 */
	public static String getTimeStr(long timeStamp) {
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFomat);
		Date date = new Date();
		// timeStamp is epoch milliseconds, printed at minute precision in the default time zone.
		date.setTime(timeStamp);
		return sdf.format(date);
	}
	/**
	 * 时间转换为时间戳字符串，解析失败返回空字符串
	 * 
	 * @param timeStr
	 * @param format
	 * @return
	 */
	public static String getTransTime(String timeStr,String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String time = "";
		try {
			// The epoch milliseconds become a decimal string; any parse failure leaves time as "".
			time = sdf.parse(timeStr).getTime() + "";
		} catch (Exception e) {
		}
		return time;
	}
	/**
	 * 获取周租的租车时间
	 * 
	 * @param date
	 * @param format
	 * @return
	 */
	public static String getWeekRentalDate(String date,String format) {
		return getTransTime(date,format);
	}
	/**
	 * 根据输入的租车时间来与当前的时间作比较，得出是提前预定，延期归还，或是当天取车
	 * 
	 * @param targetTimeStr
	 * @return
	 */
	public static int justWeekRentalDateMiddle(String targetTimeStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFomat);
		long dateIntervalTime = 0;
		try {
			Calendar instance = Calendar.getInstance();
			//此时租车的时间
			Date thisTime = instance.getTime();
			//取车时间
			Date targetTime = sdf.parse(targetTimeStr);
			dateIntervalTime = targetTime.getTime() - thisTime.getTime();
			
		} catch (Exception e) {
			return -1;
		}
		// A target at or before now, or a string that fails to parse (-1 above), never reaches the
		// day count.
		if (dateIntervalTime <= 0) {
			return 2;
		}
		// Integer division counts whole days only: 30 hours ahead is 1 day and returns 1, 10 hours
		// is 0 days and returns 2, 8 or more days returns 3.
		long timeInterval = dateIntervalTime / (1000 * 60 * 60 * 24);
		if (timeInterval >= 1 && timeInterval <= 7) {
			return 1;
		} else if (timeInterval >= 0 && timeInterval <= 1){
			return 2;
		}else {
			return 3;
		}

	}
	/**
	 * 根据输入的租车时间来与当前的时间作比较，得出是提前多久预定，或者延期多久
	 * 若当前时间的大于预定时间,说明为延期周租，返回提前时间，延期时间，
	 * 若当前时间的大于预定时间算出的周max数大于0,说明为延期周租，返回提前时间，
	 * 若当前时间的大于预定时间算出的周max数为0,说明为当可以周租，返回提前时间7天
	 * 
	 * @param targetTimeStr
	 * @return
	 */
	public static int justAirDateMiddle(String targetTimeStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFomat);
		long dateIntervalTime = 0;
		try {
			Calendar instance = Calendar.getInstance();
			//此时租车的时间
			Date thisTime = instance.getTime();
			//租车仲开始时间
			Date targetTime = sdf.parse(targetTimeStr);
			//先判断相差的小时数是否大于7天
			dateIntervalTime = targetTime.getTime() - thisTime.getTime();
			// Whole hours; 168 is 7 * 24.
			long dateHours = dateIntervalTime / (1000 * 60 * 60 );
			// More than 168 whole hours (seven days) ahead returns 3 before the time of day is
			// checked.
			if(dateHours>168){
				return 3;
			}
			//不超过7天
		    if(isInDate(targetTime, "00:00", "09:00")){
		    	//如果提前时间大于8小时
		    	if(dateHours>=8){
		    		return 1;
		    	}
		    	//计算凌晨订车不能取车的时间点t1（前一天16:00）
		    	String nowWeek = returnDate(-1, strDayDateFomat);
		    	// "16:00" holds no pattern letters, so it formats as that literal text.
		    	SimpleDateFormat sdf_nextHour = new SimpleDateFormat("16:00");
		    	String nextHourFormat = sdf_nextHour.format(new Date());
		    	// nowWeek holds yesterday's date as digits and dashes, which are also literal in a
		    	// pattern, so this formats to yesterday's date followed by 16:00.
		    	SimpleDateFormat sdf_week = new SimpleDateFormat(nowWeek + nextHourFormat);
				String time = sdf_week.format(thisTime);
				//将t1转换为时间戳 
				Date t1Date = sdf.parse(time);
				// With a target between 00:00 and 09:00 less than eight hours ahead, 4 means now
				// is at or past yesterday 16:00; otherwise 1.
				if(thisTime.getTime() >= t1Date.getTime()){
					//不能取车
					return 4;
				}
				return 1;
		    }else if(isInDate(targetTime, "09:00", "18:00")){
		    	//如果提前时间大于2小时
		    	if(dateHours>=2){
		    		return 1;
		    	}
		    	// A target from 09:00 to 18:00 returns 1 when at least two whole hours ahead,
		    	// otherwise 2.
		    	return 2;
		    }else {
		    	//计算早上订车不能取车的时间点t2（当天16:00）
				String nowWeek = strDayDateFomat;
		    	SimpleDateFormat sdf_nextHour = new SimpleDateFormat("16:00");
		    	String nextHourFormat = sdf_nextHour.format(new Date());
		    	// Here the pattern is "yyyy-MM-dd 16:00", so the cutoff is 16:00 today.
		    	SimpleDateFormat sdf_week = new SimpleDateFormat(nowWeek + nextHourFormat);
				String time = sdf_week.format(thisTime);
				//将t2转换为时间戳
				Date t2Date = sdf.parse(time);
				// Targets after 18:00 return 5 once now has reached today's 16:00, otherwise 1.
				if(thisTime.getTime() >= t2Date.getTime()){
					//不能取车
					return 5;
				}
				return 1;
		    }
		} catch (Exception e) {
			// Parse failures of the target string end up here as -1.
			return -1;
		}
	}
	/**
	 * 判断时间是否在开始时间与结束时间（HH:mm）之间
	 * @param nowTime
	 * @param beginStr
	 * @param endStr
	 * @return
	 */
	public static boolean isInDate(Date nowTime,  String beginStr,
            String endStr){
	   SimpleDateFormat sdf = new SimpleDateFormat(strDateFomat);
		String dateStr = sdf.format(nowTime);
		// Characters 11-13 and 14-16 of the "yyyy-MM-dd HH:mm" output are the hour and minute;
		// beginStr and endStr must be two-digit "HH:mm".
		String hour = dateStr.substring(11, 13);
		String minute = dateStr.substring(14, 16);
		int nowHour = Integer.parseInt(hour);
		int nowMinute = Integer.parseInt(minute);
		int begin_hour = Integer.parseInt(beginStr.substring(0, 2));
		int begin_minute = Integer.parseInt(beginStr.substring(3, 5));
		int end_hour = Integer.parseInt(endStr.substring(0, 2));
		int end_minute = Integer.parseInt(endStr.substring(3, 5));
		// Example with "09:00" to "18:00": 09:30 and 18:00 give true, 18:05 and 08:59 give false.
		if(nowHour < begin_hour || nowHour > end_hour){
			return false;
		}else if(nowHour == end_hour && nowMinute > end_minute){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * 判断字符串是否为空
	 */
	public static boolean isNull(String str) {
		// Only null counts; an empty string returns false.
		if (str == null)
			return true;
		return false;
	}

	/**
	 * 判断是否符合日期时间格式
	 */
	public static boolean isDate(String date, String format) {
		if (isNull(date))
			return false;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
		// over; any exception returns false.
		sdf.setLenient(false);
		try {
			sdf.format(sdf.parse(date));
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * 通过秒获取时间
	 * 
	 * @param second
	 * @return
	 */
	public static String getDuration(int second) {
		String time = null;
		// Leftover seconds are dropped: 3725 seconds is 62 minutes, giving "1小时2分钟".
		int minute = second / 60;
		if (minute < 60) {
			time = Integer.toString(minute) + "分钟";
			return time;
		}

		time = Integer.toString(minute / 60) + "小时"
				+ Integer.toString(minute % 60) + "分钟";
		return time;
	}
	
	/**
	 * 通过毫秒获取时间
	 * 
	 * @param millis
	 * @return
	 */
	public static String getDurationLong(long millis) {
		String time = null;
		// Same split as getDuration, but from milliseconds: 3725000 ms gives "1小时2分钟".
		long minute = millis / 1000 / 60;
		if (minute < 60) {
			time = Integer.toString((int)minute) + "分钟";
			return time;
		}

		time = Integer.toString((int)(minute / 60)) + "小时"
				+ Integer.toString((int)(minute % 60)) + "分钟";
		return time;
	}
	
	/**
	 * 通过毫秒获取时间
	 * 
	 * @param millis
	 * @return
	 */
	public static String getDurationLongHourMinute(long millis) {
		String time = null;
		long minute = millis / 1000 / 60;
		if (minute < 60) {
			// Below one hour, minute % 60 equals minute, so this prints the same text as
			// getDurationLong.
			time = Integer.toString((int)(minute % 60)) + "分钟";
			return time;
		}

		time = Integer.toString((int)(minute / 60)) + "小时"
				+ Integer.toString((int)(minute % 60)) + "分钟";
		return time;
	}
	
	/**
	 * 通过毫秒获取时间 1h13m23s
	 * 
	 * @param millis
	 * @return
	 */
	public static String getDurationLongHourMinuteMillon(long millis) {
		String time = null;
		long minute = millis / 1000 / 60;
		// For example, 4403000 ms gives 73 minutes and 4403 seconds, so the result is "1h13m23s".
		long seconds=millis/1000;
		if (minute < 60) {
			// Under one hour only minutes and seconds appear: 90500 ms is 1 minute and 90 seconds,
			// giving "1m30s".
			time = Integer.toString((int)(minute % 60)) + "m"
					+ Integer.toString((int)(seconds % 60)) + "s";
			return time;
		}

		time = Integer.toString((int) (minute / 60)) + "h"
				+ Integer.toString((int)(minute % 60)) + "m"
				+ Integer.toString((int)(seconds % 60)) + "s";
		return time;
	}
	
	
}
