/*
 * Works out how many days a rental car can be booked from the chosen start date, capped by the
 * allowed day count, the next sold-out date and the last selectable date.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelRentalCarCalendarUtil {

	/**
	 * @param selectSource 선택한 날짜
	 * @param latestSelectSource 선택 가능 일수와 매진 날짜를 가진 소스
	 * @return 선택할 수 있는 기간
	 */
	public static int calculateSelectableDays(CalendarSelectSource selectSource, CalendarSelectSource latestSelectSource) {
		// A missing source on either side gives a single day.
		if(selectSource == null || latestSelectSource == null) {
			return 1;
		}

		String selectedStartDate = selectSource.getStart().valueString();

		if(StringUtil.isEmpty(selectedStartDate)) {
			return latestSelectSource.getSelectableDays();
		}
		else {
			int selectableDays = latestSelectSource.getSelectableDays();
			String latestEndDate = selectSource.getEndSelectableDate().valueString();

			// Dates are compared as strings, so the order is correct only when the keys share one
			// fixed-width format. For each sold-out date after the start, the cap shrinks to the
			// days from the start up to that date.
			for(String offDate : latestSelectSource.getSoldOutDates().keySet()) {
				if(selectedStartDate.compareTo(offDate) < 0) { // 오프 데이와 선택 날짜 비교
					selectableDays = Math.min(selectableDays, TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, selectedStartDate, offDate));
				}
			}

			// The last cap counts from the start through the selectable end date inclusive, hence
			// +1. Example: an allowance of 7, a sold-out date 3 days after the start and an end
			// date 10 days after gives min(7, 3, 11) = 3.
			return Math.min(selectableDays, TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, selectedStartDate, latestEndDate) + 1);
		}
	}
}
