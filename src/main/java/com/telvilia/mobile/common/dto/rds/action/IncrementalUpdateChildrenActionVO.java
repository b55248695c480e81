/*
 * Defines the incremental child update action. Both the type string and the nullable payload come
 * from the caller and are forwarded to ActionVO unchanged.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class IncrementalUpdateChildrenActionVO extends ActionVO<IncrementalUpdateChildrenDataVO> implements VO {
    /**
     * 자식 데이터를 점진적으로 갱신하기 위한 Action
     */
    public IncrementalUpdateChildrenActionVO(@Nullable String type, @Nullable IncrementalUpdateChildrenDataVO data) {
        super(type, data);
    }
}
