/*
 * Remote contract that fetches the deal list for one categoryId as a Single, which emits exactly
 * one DealListVO or an error.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

public interface CategoryListPageRemoteDataSource extends DataSource {
    @org.jetbrains.annotations.NotNull()
    Single<DealListVO> getPage(@org.jetbrains.annotations.NotNull()
    java.lang.String categoryId);
}
