/*
 * Decides whether a purchase option list uses the days-calendar-first layout. The list qualifies
 * when its extend display type equals a fixed constant and its types are CALENDAR then PRICE.
 * resolveDaysCalendarFirstBased maps a match to PurchaseType.DAYS_CALENDAR_FIRST_BASED and
 * anything else to null. isDaysCalendarFirstBasedAvailable adds checks on the list and on the
 * purchase status before it tests the layout.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.ddp.PurchaseType;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class DaysCalendarBasedOptionCondition {
    @Nullable
    public static PurchaseType resolveDaysCalendarFirstBased(@Nullable final PurchaseOptionListVO optionList) {
        return isDaysCalendarFirstBasedOption(optionList) ? PurchaseType.DAYS_CALENDAR_FIRST_BASED : null;
    }

    public static boolean isDaysCalendarFirstBasedAvailable(@Nullable final CoupangDetailActivity.PurchaseStatus status, @Nullable final PurchaseOptionListVO optionList) {
        // The size check of exactly two types keeps the reads at index 0 and 1 in the private
        // check in range. A null status passes, because it equals neither SOLDOUT nor END_SALE.
        if (    optionList != null
                && optionList.isTravelDaysOption()
                && status != CoupangDetailActivity.PurchaseStatus.SOLDOUT
                && status != CoupangDetailActivity.PurchaseStatus.END_SALE
                && optionList.getDepth() == 1
                && CollectionUtil.size(optionList.getTypes()) == 2) {
            return isDaysCalendarFirstBasedOption(optionList);
        }

        return false;
    }

    /**
     * Order matters: a list typed PRICE then CALENDAR does not match, even with the right display
     * type.
     */
    private static boolean isDaysCalendarFirstBasedOption(@Nullable final PurchaseOptionListVO optionList) {
        return "DAYS_CALENDAR_FIRST_BASED_OPTION".equals(optionList.getExtendDisplayType())
                && PurchaseOptionType.CALENDAR.equals(optionList.getTypes().get(0))
                && PurchaseOptionType.PRICE.equals(optionList.getTypes().get(1));
    }
}
