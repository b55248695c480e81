/*
 * Decides whether a purchase option list should be shown as a calendar-based option. The item must
 * not be sold out or ended, and the list must be one level deep with at least two types, the
 * calendar-based display type, and a calendar type first.
 */
package com.telvilia.mobile.domain.travel.legacy.util;

import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class CalendarBasedOptionCondition {
    public static boolean isCalendarBasedOption(CoupangDetailActivity.PurchaseStatus purchaseStatus, PurchaseOptionListVO purchaseOptionListVO) {
        // The size check runs before get(0), so a list with fewer than two types returns false
        // without indexing into it.
        return purchaseStatus != CoupangDetailActivity.PurchaseStatus.SOLDOUT
                && purchaseStatus != CoupangDetailActivity.PurchaseStatus.END_SALE
                && purchaseOptionListVO != null
                && purchaseOptionListVO.getDepth() == 1
                && CollectionUtil.size(purchaseOptionListVO.getTypes()) >= 2
                && "CALENDAR_BASED_OPTION".equals(purchaseOptionListVO.getExtendDisplayType())
                && PurchaseOptionType.CALENDAR.equals(purchaseOptionListVO.getTypes().get(0));
    }
}
