/*
 * Contract for fetching a tab's deal list by URL as a Single, with clearCache to drop whatever the
 * implementation keeps cached.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdateTabContentDataSource extends DataSource {

    @NotNull
    Single<DealListVO> requestTabContent(@NotNull String url);

    void clearCache();
}
