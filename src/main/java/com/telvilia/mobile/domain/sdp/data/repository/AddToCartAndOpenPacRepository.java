/*
 * Repository contract that sends an add-to-cart request to a required URL, with optional headers,
 * as a one-shot Single. It also has a query and a call that control whether PAC should be
 * requested.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddToCartAndOpenPacRepository extends Repository {
    @NotNull
    Single<Add2CartResponse> addToCart(@NotNull final String url,
                                       @Nullable final Map<String, ? extends Object> headers);

    boolean shouldRequestPac();

    void disableRequestPac();
}
