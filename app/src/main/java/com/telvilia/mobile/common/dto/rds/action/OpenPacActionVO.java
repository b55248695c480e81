/*
 * Defines the open-PAC action value object. The type is fixed, and only the nullable payload comes
 * from the caller.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
 * 장바구니담기 PAC 흐름을 열기 위한 Action
 */
public final class OpenPacActionVO extends ActionVO<OpenPacVO> implements VO {
    public OpenPacActionVO(@Nullable OpenPacVO data) {
        super("OPEN_PAC", data);
    }
}
