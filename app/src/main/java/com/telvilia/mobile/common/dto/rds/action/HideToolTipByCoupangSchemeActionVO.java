/*
 * Defines the action that hides a tooltip after a scheme runs. The constructor fixes its type
 * string and forwards the nullable payload to ActionVO.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class HideToolTipByCoupangSchemeActionVO extends ActionVO<HideToolTipByCoupangSchemeDataVO> implements VO {
    /**
     * 스키마를 실행후 특정 툴팁을 Hide 해야한다면, 이 액션을 동반
     */
    public HideToolTipByCoupangSchemeActionVO(@Nullable HideToolTipByCoupangSchemeDataVO data) {
        super("HIDE_TOOLTIP_BY_COUPANG_SCHEME", data);
    }
}
