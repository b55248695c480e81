/*
 * Booking types that are matched by name; @Keep stops the code shrinker from removing or renaming
 * the constants.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;

import com.telvilia.mobile.foundation.util.StringUtil;

@Keep
public enum TravelBookingType {
    NONE,
    OVERSEAS_HOTEL,
    RENTAL_CAR;

    /**
     * bookingType 이 NONE 을 제외한 현재 지원하는 타입인지 검사
     **/
    public static boolean checkSupportType(String bookingType) {
        if (StringUtil.isEmpty(bookingType)) {
            return false;
        }

        for (TravelBookingType type : values()) {
            // This is an exact, case-sensitive name match, so "rental_car" gives false, and the
            // NONE test rejects "NONE".
            if (bookingType.equals(type.name()) && !type.equals(NONE)) {
                return true;
            }
        }

        return false;
    }
}
