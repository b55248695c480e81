package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelPageSchemeParserUtil {

    /**
     * 양의 정수이면 그대로 리턴함
     * @param date 값
     * @return 양의 정수인 값, 그 외는 null
     */
    public static String validatePositiveNumber(String date) {
        // Returns the original string, not a normalised number. "007" gives "007". "0", "-3",
        // "1.5" and values beyond int range give null.
        try {
            if (StringUtil.isEmpty(date)) {
                return null;
            }

            int number = Integer.parseInt(date);
            return number > 0 ? date : null;
        } catch (Exception e) { // Integer.parseInt 변환 과정에서 exception 발생 가능
            new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);
            return null;
        }
    }

    /**
     * starterTime 이 양의 정수일 때, 콤마로 구분된 값을 분리한 리스트로 리턴.
     * 이 때 모든 값들은 0 이상의 정수여야 함.
     *
     * @param starterTime starterTime
     * @param rawInfo rawInfo
     * @return 분리한 콤마로 구분된 정보 리스트 (0 이상의 값만 있는 경우), 그 외는 null 리턴
     */
    public static List<String> parseOptionalList(String starterTime, String rawInfo) {
        try {
            // rawInfo is read only when starterTime is a positive integer. Otherwise the result is
            // null without parsing it.
            if (validatePositiveNumber(starterTime) != null) {
                return splitValidNonNegativeList(rawInfo);
            }
        } catch (Exception e) {
            new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);
        }

        return null;
    }

    /**
     * These pass straight through to TravelDateUtil with the arguments unchanged.
     */
    public static String resolveDateRangeOrDefault(String date, String defaultMinAllReturn, String defaultMaxAllReturn, String fromDate, String defaultMinEmptyReturn, String defaultMaxEmptyReturn) {
        return TravelDateUtil.resolveDateRangeOrDefault(date, defaultMinAllReturn, defaultMaxAllReturn, fromDate, defaultMinEmptyReturn, defaultMaxEmptyReturn);
    }

    public static String validateEndDate(String endDate, String startDate, String defaultMoreThanReturn, String defaultAllReturn) {
        return TravelDateUtil.validateEndDate(endDate, startDate, defaultMoreThanReturn, defaultAllReturn);
    }

    public static String pickValidDate(String startDate, String endDate) {
        return TravelDateUtil.pickValidDate(startDate, endDate);
    }

    public static String resolveStartDateWithFallback(String startDate, String longStayDate, String longestDate, String weekEndDate, String longStayWeekEndDate, String longestWeekEndDate) {
        return TravelDateUtil.resolveStartDateWithFallback(startDate, longStayDate, longestDate, weekEndDate, longStayWeekEndDate, longestWeekEndDate);
    }

    public static String validateStartDate(String startDate, String endDate, String defaultIncludeReturn, String defaultAllReturn) {
        return TravelDateUtil.validateStartDate(startDate, endDate, defaultIncludeReturn, defaultAllReturn);
    }

    /**
     * 콤마 기준으로 분리하여 0 이상의 정수만 리스트로 생성.
     * 정수가 아닌 값이 있으면 null 리턴.
     * @param rawInfo rawInfo = 콤마로구분된 리스트
     * @return 리스트 or null
     */
    private static List<String> splitValidNonNegativeList(String rawInfo) {
        if (StringUtil.isEmpty(rawInfo)) {
            return null;
        }

        // String.split drops trailing empty pieces, so "1,2," gives two elements. "1,,2" keeps an
        // empty piece, which fails to parse.
        String[] array = rawInfo.split(",");
        List<String> list = new ArrayList<>();
        for (String element : array) {
            try {
                // Negative numbers are dropped without notice, but any unparsable piece, spaces
                // included, voids the whole list. "1,-2,3" gives [1, 3] and "1,a" gives null.
                if (Integer.parseInt(element) >= 0) { // 0은 있을 수 있다.
                    list.add(element);
                }
            } catch (Exception e) { // Integer.parseInt 변환 과정에서 exception 발생 가능
                new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);
                return null;
            }
        }

        return list;
    }

    /**
     * 콤마로 구분된 값을 분리하여 리스트로 리턴 (값 검증은 하지 않음).
     * @param rawInfo 원본 코드 (콤마로 구분된 리스트)
     * @return 리스트 or null
     */
    public static List<String> splitList(String rawInfo) {
        if (StringUtil.isEmpty(rawInfo)) {
            return null;
        }

        // Pieces are kept as written, including inner empty strings. Trailing empty pieces are
        // dropped by split, so ",," gives an empty list rather than null.
        String[] array = rawInfo.split(",");
        List<String> list = new ArrayList<>();
        for (String element : array) {
            try {
                list.add(element);
            } catch (Exception e) {
                new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);
                return null;
            }
        }

        return list;
    }
}
