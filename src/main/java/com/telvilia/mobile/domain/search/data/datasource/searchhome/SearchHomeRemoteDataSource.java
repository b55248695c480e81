/*
 * Declares how search-home data is fetched. A SearchHomeRequest goes in, and a Single delivers one
 * SearchHomeVO or an error.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome;

import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.SearchHomeRequest;
import com.telvilia.mobile.domain.search.dto.SearchHomeVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SearchHomeRemoteDataSource extends DataSource {

    @NotNull
    Single<SearchHomeVO> getSearchHome(@NotNull SearchHomeRequest request);
}
