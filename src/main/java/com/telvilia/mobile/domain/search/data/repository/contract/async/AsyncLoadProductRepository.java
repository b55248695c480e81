/*
 * Fetches a deal list for a given URL, returning an RxJava Single that emits one DealListVO or
 * signals an error.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.async;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AsyncLoadProductRepository extends Repository {
    @NotNull Single<DealListVO> getAsyncLoadProduct(@NotNull String url);
}
