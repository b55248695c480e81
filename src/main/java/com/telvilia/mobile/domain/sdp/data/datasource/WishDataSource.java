/*
 * Declares the data source for wish requests. Each method takes a URL, an HTTP method and a list
 * of callback interceptors, returns an Observable of the parsed response, and declares
 * IOException.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.sdp.dto.WishChangeDTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WishDataSource extends DataSource {
    @NotNull Observable<WishChangeDTO> requestWish(@NotNull String url, @NotNull HttpMethod method, @NotNull List<? extends Interceptor<?>> callbackInterceptorList) throws IOException;

    /**
     * Takes the same inputs as requestWish, but emits the response as a DealListVO instead of a
     * WishChangeDTO.
     */
    @NotNull Observable<DealListVO> requestWishFSP(@NotNull String url, @NotNull HttpMethod method, @NotNull List<? extends Interceptor<?>> callbackInterceptorList) throws IOException;
}
