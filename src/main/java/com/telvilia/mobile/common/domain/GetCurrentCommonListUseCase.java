/*
 * Declares a use case that returns the current common list directly, as a non-null list of
 * CommonListEntity rather than a stream.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 현재 공통 목록을 조회하는 유즈케이스
 */
public interface GetCurrentCommonListUseCase extends UseCase {
    @NotNull
    List<CommonListEntity> invoke();
}
