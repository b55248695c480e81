/*
 * Wraps a remove-from-cart payload in an action whose type is always SDUI_REMOVE_FROM_CART; the
 * nullable payload is the only constructor argument and goes to the superclass.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SduiRemoveFromCartActionVO extends ActionVO<SduiRemoveFromCart> implements VO {

    public SduiRemoveFromCartActionVO(@Nullable SduiRemoveFromCart data) {
        super("SDUI_REMOVE_FROM_CART", data);
    }
}
