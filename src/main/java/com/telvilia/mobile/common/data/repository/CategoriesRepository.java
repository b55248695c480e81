/*
 * Repository contract that fetches a category list from a given URL, emitting it once through an
 * Rx Single.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.category.CategoryListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CategoriesRepository extends Repository {
    @NotNull
    Single<CategoryListVO> getCategories(@NotNull String url);
}
