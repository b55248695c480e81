/*
 * Contract for loading a theme category menu by integer category id as an RxJava Single that emits
 * one DealListVO or an error.
 */
package com.telvilia.mobile.domain.category.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ThemeCategoryMenuRepository extends Repository {
    @NotNull
    public Single<DealListVO> loadThemeCategoryMenu(int categoryId);
}
