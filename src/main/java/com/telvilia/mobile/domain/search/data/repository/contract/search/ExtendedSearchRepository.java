/*
 * Declares a repository contract that takes a non-null base parameter string and returns one
 * ExtendedSearchSectionVO asynchronously as an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.search;

import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ExtendedSearchRepository extends Repository {

    @NotNull
    Single<ExtendedSearchSectionVO> getSearchResult(@NotNull String baseParams);
}
