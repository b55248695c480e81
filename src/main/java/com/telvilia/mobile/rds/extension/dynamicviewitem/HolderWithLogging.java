package com.telvilia.mobile.rds.extension.dynamicviewitem;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Log 정보를 가져오기 위해서
 */
public interface HolderWithLogging<T_DATA> {
    /**
     * viewItemVO를 전달 받아  logging object 를 반환하는 로직으로 onGetLoggingVO 란 함수를 별도로 표현함
     */
    @Nullable
    Object onGetLoggingVO(@Nullable T_DATA dataObject);

    /**
     * Takes the whole view item, while onGetLoggingVO takes only its data, which may be null.
     * Either may return null.
     */
    @Nullable
    Object getLoggingVO(@NotNull final DynamicViewItemVO<?> viewItemVO);

    final class DefaultImpls {
    }
}
