/*
 * Contract for loading the home deal list in pages through RxJava types: one call fetches a page
 * as a DealListVO, one records request data from a fetched list, and a Flowable stream carries
 * NextPageInfo to observers.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.home.dto.homelist.NextPageInfo;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeListRepository extends Repository {
    @NotNull
    Single<DealListVO> getHomeList(boolean isFirstPage, boolean isRefresh,
            @Nullable LatencyInteractor latencyInteractor);

    void setRequestInfo(@NotNull DealListVO dealList, boolean isFirstPage);

    @NotNull
    Flowable<NextPageInfo> getNextPageInfo();
}
