package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.dto.category.CategoryListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * 카테고리 요청 UseCase.
 */

public interface GetCategoriesUseCase extends UseCase {
    /*
     *  Categories 조회 API
     */
    @NotNull
    Single<CategoryListVO> invoke(@NotNull final String categoryNo);
}
