/*
 * Declares a remote source that fetches one page as a DealListVO for a given PageRequest,
 * delivered either as one emission or as an error.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PageRemoteDataSource extends DataSource {
    @NotNull
    Single<DealListVO> getPage(@NotNull PageRequest request);
}
