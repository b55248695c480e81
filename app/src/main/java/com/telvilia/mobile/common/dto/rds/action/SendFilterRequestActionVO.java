/*
 * Defines the filter request action. The caller supplies both the type string and the nullable
 * payload, and both go to ActionVO unchanged.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SendFilterRequestActionVO extends ActionVO<SendFilterRequestDataVO> implements VO {
    /**
     * 탭, 필터 조건에 따라 상품리스트 Request Action
     */
    public SendFilterRequestActionVO(@Nullable String type, @Nullable SendFilterRequestDataVO data) {
        super(type, data);
    }
}
