/*
 * Declares the remote call for a direct purchase. A caller passes an endpoint URL and optional
 * parameters and gets back one asynchronous DirectPurchaseVO result or an error.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.directpurchase;

import com.telvilia.mobile.domain.checkout.dto.directpurchase.DirectPurchaseVO;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DirectPurchaseRemoteDataSource {

    /**
     * The URL is required, but the parameter map may be null.
     */
    @NotNull
    Single<DirectPurchaseVO> requestDirectPurchase(
            @NotNull String url,
            @Nullable Map<String, ?> requestParams
    );

}
