/*
 * Minimal list entity that reports the MLP_NONE view type and carries no logging data; both
 * methods can be overridden.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 로깅 정보가 없는 MLP_NONE 타입의 CommonListEntity 기본 구현.
 */
public class MlpLocalEntity implements CommonListEntity {

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.MLP_NONE;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // Always null, so nothing is logged for this entity unless a subclass overrides it.
        return null;
    }
}
