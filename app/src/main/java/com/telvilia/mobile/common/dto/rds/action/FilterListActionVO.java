/*
 * Defines the filter list action. Callers supply only the payload, because the constructor always
 * passes the fixed FILTER_LIST type to ActionVO.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class FilterListActionVO extends ActionVO<FilterListActionDataVO> implements VO {
    /**
     * 필터 목록 Action
     *
     *  자식 VO 로는  FilterListActionDataVO
     */

    public FilterListActionVO(@Nullable FilterListActionDataVO data) {
        super("FILTER_LIST", data);
    }
}
