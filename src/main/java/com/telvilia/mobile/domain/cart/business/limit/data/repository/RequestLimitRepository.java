/*
 * Repository contract with the same getLimitList signature as the remote data source, delivering
 * one CartLimitVO through an RxJava Single and accepting null for all three arguments.
 */
package com.telvilia.mobile.domain.cart.business.limit.data.repository;

import com.telvilia.mobile.domain.cart.business.limit.dto.CartLimitVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestLimitRepository extends Repository {
    @NotNull
    Single<CartLimitVO> getLimitList(@Nullable List<String> ids, @Nullable String pageKey, @Nullable String packageFilter);
}
