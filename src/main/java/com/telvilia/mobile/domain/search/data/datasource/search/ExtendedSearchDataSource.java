/*
 * Declares the contract for fetching the extended search section for a query, emitted once as an
 * RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.search;

import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ExtendedSearchDataSource extends DataSource {
    @NotNull
    Single<ExtendedSearchSectionVO> getExtendedSearch(@NotNull String query);
}
