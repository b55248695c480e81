/*
 * Defines the filter item selection action. Its fixed type string is TOGGLE_FILTER_ACTION, which
 * is not derived from the class name.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class SelectFilterItemActionVO extends ActionVO<SelectFilterItemDataVO> implements VO {
    /**
     * 필터 조건 선택 Action
     */
    public SelectFilterItemActionVO(@Nullable SelectFilterItemDataVO data) {
        super("TOGGLE_FILTER_ACTION", data);
    }
}
