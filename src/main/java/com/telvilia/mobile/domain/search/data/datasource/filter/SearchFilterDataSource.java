/*
 * Data source contract that takes no parameters and loads search filter data, emitting it once, or
 * an error, through an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.filter;

import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SearchFilterDataSource extends DataSource {

    @NotNull
    Single<JsonSearchFilterVO.Data> getSearchFilters();
}
