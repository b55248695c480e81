/*
 * Defines the result code reset action. The constructor takes a type argument but always uses
 * RESET_RESULT_CODE, so only the payload varies.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
 * 결과코드를 초기화하기 위한 Action
 */
public final class ResetResultCodeActionVO extends ActionVO<ResetResultCodeVO> implements VO {
    public ResetResultCodeActionVO(@Nullable String type, @Nullable ResetResultCodeVO data) {
        super("RESET_RESULT_CODE", data);
    }
}
