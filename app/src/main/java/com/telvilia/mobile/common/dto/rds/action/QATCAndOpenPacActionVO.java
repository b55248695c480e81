/*
 * Defines the add-to-cart-and-open-PAC action, whose type falls back to a default when the caller
 * gives none.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class QATCAndOpenPacActionVO extends ActionVO<QATCAndOpenPacVO> implements VO {
    /**
     * 장바구니담기 버튼 Action
     */
    public QATCAndOpenPacActionVO(@Nullable String customType, @Nullable QATCAndOpenPacVO data) {
        // Only null triggers the default. For example, null gives QATC_AND_OPEN_PAC, while "X" is
        // passed on as "X".
        super(customType != null ? customType : "QATC_AND_OPEN_PAC", data);
    }
}
