/*
 * Wraps an SduiAddToCart payload in an action typed SDUI_INCREASE_QUANTITY, so increase requests
 * reuse the payload class that SDUI_ADD_TO_CART actions carry.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SduiIncreaseQuantityActionVO extends ActionVO<SduiAddToCart> implements VO {

    public SduiIncreaseQuantityActionVO(@Nullable SduiAddToCart data) {
        super("SDUI_INCREASE_QUANTITY", data);
    }
}
