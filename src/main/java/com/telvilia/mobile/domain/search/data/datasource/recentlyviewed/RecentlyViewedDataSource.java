/*
 * Declares the contract for fetching recently viewed shortcuts for a search keyword, delivered as
 * a single asynchronous result through an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.recentlyviewed;

import com.telvilia.mobile.domain.search.dto.RecentlyViewedShortcutResponseVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RecentlyViewedDataSource extends DataSource {

    @NotNull
    Single<RecentlyViewedShortcutResponseVO> getRecentlyViewed(@NotNull String keyword);
}
