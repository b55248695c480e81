/*
 * Remote data source that requests the wish count and returns it as a single asynchronous result.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource;

import com.telvilia.mobile.domain.wish.common.dto.WishCountVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartWishCountRemoteDataSource extends DataSource {
    @NotNull
    Single<WishCountVO> requestWishCount();
}
