/*
 * Declares the contract for loading one page of adventurer products as a single
 * AdventurerProductInfoVO emission. curPage chooses the page, and an optional, nullable list of
 * network interceptors is passed along with the call.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.AdventurerProductInfoVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdventurerProductListRepository extends Repository {
    @NotNull
    Single<AdventurerProductInfoVO> loadAdventurerProductList(int curPage, @Nullable List<? extends Interceptor<?>> interceptor);
}
