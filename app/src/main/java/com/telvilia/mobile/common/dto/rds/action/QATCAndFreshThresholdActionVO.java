/*
 * Defines the add-to-cart and fresh threshold action. The constructor accepts a type argument but
 * always passes the fixed ADD_TO_CART_AND_FRESH_THRESHOLD string, so a caller's type has no
 * effect.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class QATCAndFreshThresholdActionVO extends ActionVO<QATCAndFreshThresholdVO> implements VO {
    /**
     * ADD_TO_CART_AND_FRESH_THRESHOLD 은 신선식품 최소 구매금액 (Fresh Threshold)을 구현하기위한 action 입니다.
     */
    public QATCAndFreshThresholdActionVO(@Nullable String type, @Nullable QATCAndFreshThresholdVO data) {
        super("ADD_TO_CART_AND_FRESH_THRESHOLD", data);
    }
}
