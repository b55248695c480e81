/*
 * Contract for loading a category browser result by category id as an RxJava Single, plus a setter
 * taking a list of Interceptor objects typed on Object.
 */
package com.telvilia.mobile.domain.plp.common.interactor;

import com.telvilia.mobile.common.dto.category.CategoryBrowserVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CategoryListInteractor {
    @NotNull
    Single<CategoryBrowserVO> loadCategoryList(@NotNull String categoryId);

    void setLogInterceptorList(@NotNull List<? extends Interceptor<Object>> interceptorList);
}
