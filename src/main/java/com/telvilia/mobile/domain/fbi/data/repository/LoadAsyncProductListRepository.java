/*
 * Repository contract that fetches a deal list for a given URL as one RxJava Single, and holds no
 * state.
 */
package com.telvilia.mobile.domain.fbi.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface LoadAsyncProductListRepository extends Repository {

    @NotNull
    Single<DealListVO> getAsyncLoadProduct(@NotNull String url);
}
