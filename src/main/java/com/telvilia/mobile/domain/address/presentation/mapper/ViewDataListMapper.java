package com.telvilia.mobile.domain.address.presentation.mapper;

import com.telvilia.mobile.domain.address.dto.viewdata.VD;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * VO(Value Object)를 List 형태의 {@link com.telvilia.mobile.domain.address.dto.viewdata.VD}로 변환하는 인터페이스
 *
 * @param <FROM> 변환할 VO
 * @param <ED> 추가 데이터
 * @param <TO> 변환된 List 형태의 {@link com.telvilia.mobile.domain.address.dto.viewdata.VD}
 */
public interface ViewDataListMapper<FROM extends VO, ED extends ExtraData, TO extends List<? extends VD>> {

    /**
     * The result may be null instead of a list, so callers must check it before iterating.
     */
    @Nullable
    TO mapToViewData(@NotNull FROM input, @NotNull ED extraData);
}
