/*
 * Wraps switch-item data in an action whose type is always SWITCH_ROCKET_MARKET_ITEM; callers
 * supply only the nullable data, which goes straight to the superclass constructor.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SwitchRocketMarketItemActionVO extends ActionVO<SwitchRocketMarketItemActionVODataVO> implements VO {

    public SwitchRocketMarketItemActionVO(@Nullable SwitchRocketMarketItemActionVODataVO data) {
        super("SWITCH_ROCKET_MARKET_ITEM", data);
    }
}
