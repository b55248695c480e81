package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
 * Thin extension of {@link ActionVO} for pay-later toggle actions.
 * Keeps the type discriminator "PAY_LATER_TOGGLE".
 */
public final class PayLaterToggleActionVO extends ActionVO<PayLaterToggleActionDataVO> implements VO {
    /**
     * Null data is accepted here, so consumers must handle a toggle action with no payload.
     */
    public PayLaterToggleActionVO(@Nullable PayLaterToggleActionDataVO data) {
        super("PAY_LATER_TOGGLE", data);
    }
}
