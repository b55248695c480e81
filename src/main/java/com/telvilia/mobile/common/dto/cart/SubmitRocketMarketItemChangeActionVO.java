/*
 * Cart action value object whose payload type is SubmitRocketMarketItemChangeActionDataVO and
 * whose action type string is fixed.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SubmitRocketMarketItemChangeActionVO extends ActionVO<SubmitRocketMarketItemChangeActionDataVO> implements VO {

    /**
     * Passes the constant "SUBMIT_ROCKET_MARKET_ITEM_CHANGE" as the type, so callers supply only
     * the payload, which may be null.
     */
    public SubmitRocketMarketItemChangeActionVO(@Nullable final SubmitRocketMarketItemChangeActionDataVO data) {
        super("SUBMIT_ROCKET_MARKET_ITEM_CHANGE", data);
    }
}
