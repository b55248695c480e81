/*
 * Declares a single-call contract that maps a base parameter string to one SearchHomeBannerVO,
 * delivered asynchronously through an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.searchhome;

import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SearchHomeBannerRepository extends Repository {
    @NotNull
    Single<SearchHomeBannerVO> invoke(@NotNull String baseParamsMap);
}
