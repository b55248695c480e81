/*
 * Joins a local hotel name and an English hotel name into one display name.
 */
package com.telvilia.mobile.domain.travel.common.util;

import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelOverseasHotelCommonUtil {

    /**
     * Both names are trimmed. The English name is added only when it differs from the trimmed
     * local name, in parentheses if the builder already holds text. For example, "Seoul Inn " with
     * "Seoul Inn" gives "Seoul Inn", "Inn X" with "Inn Y" gives "Inn X(Inn Y)", and an empty local
     * name with "Inn Y" gives "Inn Y".
     */
    public static String buildDisplayName(String hotelName, String hotelEnName) {
        if (StringUtil.isAllEmpty(hotelName, hotelEnName)) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        if (StringUtil.isNotEmpty(hotelName)) {
            hotelName = hotelName.trim();
            builder.append(hotelName);
        }

        if (StringUtil.isNotEmpty(hotelEnName)) {
            hotelEnName = hotelEnName.trim();
            if (StringUtil.isNotEmpty(hotelEnName) && !hotelEnName.equals(hotelName)) {
                if (StringUtil.hasLength(builder)) {
                    builder.append("(").append(hotelEnName).append(")");
                } else {
                    builder.append(hotelEnName);
                }
            }
        }

        return builder.toString();
    }
}
