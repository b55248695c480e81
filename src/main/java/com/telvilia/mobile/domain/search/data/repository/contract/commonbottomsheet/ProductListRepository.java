/*
 * Requests a deal list for a URL and returns a Single that emits one DealListVO or an error.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductListRepository extends Repository {
    @NotNull Single<DealListVO> requestProductList(@NotNull String url);
}
