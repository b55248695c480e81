/*
 * Declares a repository contract that takes a non-null base parameter string and returns one
 * RecentlyViewedShortcutResponseVO asynchronously as an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.recentlyviewed;

import com.telvilia.mobile.domain.search.dto.RecentlyViewedShortcutResponseVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RecentlyViewedShortcutRepository extends Repository {

    @NotNull
    Single<RecentlyViewedShortcutResponseVO> getRecentlyViewedShortcut(@NotNull String baseParams);

}
