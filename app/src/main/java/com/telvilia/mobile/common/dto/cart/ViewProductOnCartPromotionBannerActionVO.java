/*
 * Wraps banner product data in an action whose type is always
 * VIEW_PRODUCT_ON_CART_PROMOTION_BANNER; callers pass only the nullable data, and the constructor
 * forwards it with that fixed type string.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class ViewProductOnCartPromotionBannerActionVO
    extends ActionVO<ViewProductOnCartPromotionBannerActionDataVO>
    implements VO {

    public ViewProductOnCartPromotionBannerActionVO(
        @Nullable ViewProductOnCartPromotionBannerActionDataVO data
    ) {
        super("VIEW_PRODUCT_ON_CART_PROMOTION_BANNER", data);
    }
}
