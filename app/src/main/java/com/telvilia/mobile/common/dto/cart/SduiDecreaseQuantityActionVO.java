/*
 * Wraps a decrease-quantity payload in an action whose type is always SDUI_DECREASE_QUANTITY; the
 * only constructor argument is the nullable payload passed to the superclass.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SduiDecreaseQuantityActionVO extends ActionVO<SduiDecreaseQuantity> implements VO {

    public SduiDecreaseQuantityActionVO(@Nullable SduiDecreaseQuantity data) {
        super("SDUI_DECREASE_QUANTITY", data);
    }
}
