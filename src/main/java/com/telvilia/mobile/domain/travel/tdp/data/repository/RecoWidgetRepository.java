/*
 * Repository-level contract for loading a widget's DealListVO by special scheme link, returned as
 * an RxJava Single that emits once or errors.
 */
package com.telvilia.mobile.domain.travel.tdp.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RecoWidgetRepository extends Repository {

    @NotNull
    Single<DealListVO> loadRecoWidget(@NotNull final String specialSchemeLink);
}
