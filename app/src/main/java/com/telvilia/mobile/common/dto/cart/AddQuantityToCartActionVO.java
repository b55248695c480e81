/*
 * Wraps an add-quantity-to-cart payload in an action; the superclass always receives the fixed
 * type ADD_QUANTITY_TO_CART, and the payload itself may be null.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class AddQuantityToCartActionVO extends ActionVO<AddQuantityToCartVO> implements VO {

    public AddQuantityToCartActionVO(
        @Nullable String type,
        @Nullable AddQuantityToCartVO data
    ) {
        super("ADD_QUANTITY_TO_CART", data);
    }
}
