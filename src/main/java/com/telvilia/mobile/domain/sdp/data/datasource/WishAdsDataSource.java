/*
 * Declares one wish ads request, keyed by product id and returning a deal list as an RxJava
 * Observable.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishAdsDataSource extends DataSource {
    /**
     * The request header may be null, the interceptor list is supplied per call, and IOException
     * is declared for failures raised before subscription.
     */
    @NotNull
    Observable<DealListVO> requestWishAds(@NotNull final String productId, @Nullable final Object requestHeader, @NotNull final List<? extends Interceptor<?>> interceptors) throws IOException;
}
