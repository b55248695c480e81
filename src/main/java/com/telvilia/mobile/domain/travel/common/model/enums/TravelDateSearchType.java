/*
 * Lists date search ranges and parses them from strings, mapping anything unparseable to NONE.
 */
package com.telvilia.mobile.domain.travel.common.model.enums;

import androidx.annotation.Keep;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.StringUtil;

@Keep
public enum TravelDateSearchType {
    NONE, ALL, ONE_MONTH, ONE_WEEK;

    /**
     * valueOf is exact and case-sensitive, so "ONE_WEEK" yields ONE_WEEK, while "one_week" is
     * logged and yields NONE.
     */
    public static TravelDateSearchType findType(final String name) {
        if (StringUtil.o(name)) {
            return NONE;
        }

        try {
            return TravelDateSearchType.valueOf(name);
        } catch (IllegalArgumentException e) {
            new InternalLogImpl().log(TravelDateSearchType.class, e);
            return NONE;
        }
    }

    public boolean isAll() {
        return this == ALL;
    }
}
