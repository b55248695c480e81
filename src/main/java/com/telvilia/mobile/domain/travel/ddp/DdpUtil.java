/*
 * Tells whether a sales start or end moment has passed by the device clock, corrected by a stored
 * offset between server and client time.
 */
package com.telvilia.mobile.domain.travel.ddp;

import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Calendar;

public class DdpUtil {

	/**
	 * salesCondsDate has to begin with eight digits as yyyyMMdd, or parsing throws. An empty time
	 * falls back to 2359, so an end date without a time expires after 23:59:59 that day. A start
	 * date always uses 00:00:00, but the time is still parsed.
	 */
	public static boolean isExpired(String salesCondsDate, String salesCondsTime, int timeType) {		
		
		int salesCondsDateYear = Integer.parseInt(salesCondsDate.substring(0, 4));
		int salesCondsDateMonth = Integer.parseInt(salesCondsDate.substring(4, 6));
		int salesCondsDateDay = Integer.parseInt(salesCondsDate.substring(6, 8));
				
		int salesCondsTimeHour = Integer.parseInt(StringUtil.defaultIfEmpty(salesCondsTime, "2359").substring(0, 2));
		int salesCondsTimeMinute = Integer.parseInt(StringUtil.defaultIfEmpty(salesCondsTime, "2359").substring(2, 4));

		Calendar clientTime = Calendar.getInstance();
		Calendar salesCondsTimeCal = Calendar.getInstance();
		
		// 0: 시작일, 그 외: 종료일
		if (timeType == 0) {
			salesCondsTimeCal.set(salesCondsDateYear, salesCondsDateMonth - 1, salesCondsDateDay, 0, 0, 0);
		} else {
			salesCondsTimeCal.set(salesCondsDateYear, salesCondsDateMonth - 1, salesCondsDateDay, salesCondsTimeHour, salesCondsTimeMinute, 59);			
		}
		
		long conditionTime = salesCondsTimeCal.getTimeInMillis();
		long currentTime = clientTime.getTimeInMillis();
		
		// Expired once the corrected current time reaches the condition time; an exact match
		// counts as expired.
		return (currentTime + NetworkSharedPref.getServiceClientTimeDeviation()) >= conditionTime;
	}
}
