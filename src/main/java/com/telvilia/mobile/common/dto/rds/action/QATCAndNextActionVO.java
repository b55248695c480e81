/*
 * Defines the add-to-cart-and-next action. Whatever type argument is given,
 * ADD_TO_CART_AND_NEXT_ACTION is sent to ActionVO with the payload.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class QATCAndNextActionVO extends ActionVO<QATCAndNextVO> implements VO {
    /**
     * 장바구니담기 버튼 Action
     */
    public QATCAndNextActionVO(@Nullable String type, @Nullable QATCAndNextVO data) {
        super("ADD_TO_CART_AND_NEXT_ACTION", data);
    }
}
