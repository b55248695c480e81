/*
 * Data source contract that loads the category list for a given channel as an RxJava Single
 * emitting one CategoryListVO.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.category.CategoryListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CategoriesDataSource extends DataSource {

    @NotNull
    Single<CategoryListVO> getCategories(@NotNull String channel);
}
