/*
 * Unlike the actions that fix their own type string, this next-page action takes the type from the
 * caller and forwards it, with the nullable payload, to ActionVO.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class LoadNextPageRequestActionVO extends ActionVO<LoadNextPageRequestDataVO> implements VO {
    /**
     * 다음페이지 데이터를 요청하기 위한 Action
     */
    public LoadNextPageRequestActionVO(@Nullable String type, @Nullable LoadNextPageRequestDataVO data) {
        super(type, data);
    }
}
