/*
 * Wraps promotion-banner bottom sheet data in an action whose fixed type is
 * OPEN_BOTTOM_SHEET_ON_CART_PROMOTION_BANNER; that type string starts with OPEN rather than the
 * class name's Show, so searches for the type must use the string.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class ShowBottemSheetOnCartPromotionBannerActionVO
    extends ActionVO<ShowBottemSheetOnCartPromotionBannerActionDataVO>
    implements VO {

    public ShowBottemSheetOnCartPromotionBannerActionVO(
        @Nullable ShowBottemSheetOnCartPromotionBannerActionDataVO data
    ) {
        super("OPEN_BOTTOM_SHEET_ON_CART_PROMOTION_BANNER", data);
    }
}
