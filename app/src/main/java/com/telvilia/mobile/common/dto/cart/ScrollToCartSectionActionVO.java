/*
 * Wraps scroll-to-cart-section data in an action whose type is fixed to SCROLL_TO_CART_SECTION;
 * callers pass only the nullable data and cannot choose another type.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class ScrollToCartSectionActionVO extends ActionVO<ScrollToCartSectionActionDataVO> implements VO {

    public ScrollToCartSectionActionVO(
        @Nullable ScrollToCartSectionActionDataVO data
    ) {
        super("SCROLL_TO_CART_SECTION", data);
    }
}
