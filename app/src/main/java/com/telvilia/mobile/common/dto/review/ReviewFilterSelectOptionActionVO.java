/*
 * Action value object whose type is always "REVIEW_FILTER_SELECT_OPTION"; the constructor takes
 * only the ReviewFilterSelectOptionVO payload, which may be null.
 */
package com.telvilia.mobile.common.dto.review;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class ReviewFilterSelectOptionActionVO extends ActionVO<ReviewFilterSelectOptionVO> implements VO {
    public ReviewFilterSelectOptionActionVO(@Nullable ReviewFilterSelectOptionVO data) {
        super("REVIEW_FILTER_SELECT_OPTION", data);
    }
}
