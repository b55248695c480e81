/*
 * Remote source contract that fetches cart limit data as one asynchronous CartLimitVO, with
 * optional ids, page key and package filter, each of which may be null.
 */
package com.telvilia.mobile.domain.cart.business.limit.data.datasource;

import com.telvilia.mobile.domain.cart.business.limit.dto.CartLimitVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestLimitRemoteDataSource extends DataSource {
    @NotNull
    Single<CartLimitVO> getLimitList(@Nullable List<String> ids, @Nullable String pageKey, @Nullable String packageFilter);
}
