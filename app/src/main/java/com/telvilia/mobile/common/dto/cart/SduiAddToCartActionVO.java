/*
 * Wraps an SduiAddToCart payload in an action whose type is always SDUI_ADD_TO_CART; the payload
 * may be null and is passed on as given.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SduiAddToCartActionVO extends ActionVO<SduiAddToCart> implements VO {

    public SduiAddToCartActionVO(@Nullable SduiAddToCart data) {
        super("SDUI_ADD_TO_CART", data);
    }
}
