package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class QATCAndFreshThresholdLinkActionVO extends ActionVO<QATCAndFreshThresholdLinkVO> implements VO {
    /**
     * ADD_TO_CART_AND_FRESH_THRESHOLD_LINK 은 신선식품 최소 구매금액 (Fresh Threshold) View 로 이동하는 목적의 action 입니다.
     */
    public QATCAndFreshThresholdLinkActionVO(@Nullable QATCAndFreshThresholdLinkVO data) {
        // The type is always "ADD_TO_CART_AND_FRESH_THRESHOLD_LINK". Only the payload varies, and
        // it may be null.
        super("ADD_TO_CART_AND_FRESH_THRESHOLD_LINK", data);
    }
}
