/*
 * Defines the remove-from-cart action. The type argument is not passed on; REMOVE_FROM_CART always
 * is, together with the nullable payload.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class RemoveFromCartActionVO extends ActionVO<RemoveFromCartVO> implements VO {
    /**
     * 장바구니 상품 제거 Action
     */
    public RemoveFromCartActionVO(@Nullable String type, @Nullable RemoveFromCartVO data) {
        super("REMOVE_FROM_CART", data);
    }
}
