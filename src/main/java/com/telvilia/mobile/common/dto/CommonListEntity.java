/*
 * Defines the contract for common list items. Each item must name its view type, while the logging
 * ID, sub view type, divider and implicit log data fall back to null, SubViewType.NONE, null and
 * null.
 */
package com.telvilia.mobile.common.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;

/**
 * Combines the logging, DTO, legacy update and implicit log provider contracts, so every list
 * entity satisfies all four.
 */
public interface CommonListEntity extends ILogging, DTO, UpdatableItemLegacy, ImplicitLogDataProvider {

    /**
     * 리스트 뷰타입을 반환한다.
     */
    @NonNull
    CommonViewType getCommonViewType();

    /**
     * 로깅을 위한 unique ID 반환
     */
    @Nullable
    default String getLoggingUniqueId() {
        return null;
    }

    /**
     * 서브뷰 타입을 반환한다.
     */
    @NonNull
    default SubViewType getSubViewType() {
        return SubViewType.NONE;
    }

    /**
     * 디바이더 정보를 반환합니다.
     */
    @Nullable
    default DividerVO getDividerVO() {
        return null;
    }

    @Override
    @Nullable
    default ImplicitLogData provideImplicitLog() {
        // 반환할 로그데이터가 없는 경우를 위한 기본 값입니다.
        return null;
    }
}
