/*
 * Declares how the home list keeps its paging state: callers store request info taken from a
 * received DealListVO, observe the next-page info as a Flowable, choose a request URL from the
 * normal or light variant, and reset the state.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.home.dto.homelist.NextPageInfo;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeListRequestInfoDataSource extends DataSource {
    @NotNull
    Flowable<NextPageInfo> getNextPageInfo();

    @Nullable
    String getRequestUrl(@Nullable Boolean isFirstPage, @Nullable String normalUrl, @Nullable String lightUrl);

    void resetRequestInfo();

    void setRequestInfo(@NotNull DealListVO dealListVO, boolean useTrackingId);
}
