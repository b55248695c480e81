/*
 * Wraps an add-to-cart-and-open payload in an action tagged with the fixed type
 * ADD_TO_CART_AND_OPEN_PAC; callers supply only the nullable payload.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class AddToCartAndOpenPacActionVO extends ActionVO<AddToCartAndOpenPac> implements VO {

    public AddToCartAndOpenPacActionVO(@Nullable AddToCartAndOpenPac data) {
        super("ADD_TO_CART_AND_OPEN_PAC", data);
    }
}
