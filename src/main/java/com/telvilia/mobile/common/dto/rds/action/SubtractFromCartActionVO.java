/*
 * Defines the quantity decrease action. Any type argument is replaced by the fixed
 * SUBTRACT_FROM_CART string before reaching ActionVO.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SubtractFromCartActionVO extends ActionVO<SubtractFromCartVO> implements VO {
    /**
     * 장바구니 상품의 Quantity 를 감소시키는 Action
     */
    public SubtractFromCartActionVO(@Nullable String type, @Nullable SubtractFromCartVO data) {
        super("SUBTRACT_FROM_CART", data);
    }
}
