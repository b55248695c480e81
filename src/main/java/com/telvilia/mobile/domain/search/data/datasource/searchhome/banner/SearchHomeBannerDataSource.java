/*
 * Declares one operation that maps an api string to a Single emitting a SearchHomeBannerVO, the
 * type SearchHomeBannerExtractor fills.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.banner;

import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SearchHomeBannerDataSource extends DataSource {
    @NotNull
    Single<SearchHomeBannerVO> invoke(@NotNull String api);
}
